/*
 * Marks the city title and its arrow as selected while its popup is shown; on dismiss it clears
 * them and lets the list accept user scrolling again.
 */
package com.quavoro.job.ui.home.intern

import com.lxj.xpopup.interfaces.SimpleCallback

class CityFilterPopupCallback(
    private val fragment: InternFragment
) : SimpleCallback() {

    override fun onShow() {
        fragment.headerFilterBinding.titleText.isSelected = true
        fragment.headerFilterBinding.firstArrowImage.isSelected = true
    }

    override fun onDismiss() {
        fragment.headerFilterBinding.titleText.isSelected = false
        fragment.headerFilterBinding.firstArrowImage.isSelected = false
        fragment.binding.recyclerView.rvList.blockUserMove = false
    }
}
