/*
 * Mirrors the conditions popup in the third filter label and second arrow; dismissing it also
 * clears blockUserMove, which InternFragment sets before folding the header and showing this
 * popup.
 */
package com.quavoro.job.ui.home.intern

import com.lxj.xpopup.interfaces.SimpleCallback

class InterFilterPopupCallback(
    private val fragment: InternFragment
) : SimpleCallback() {

    /**
     * Marks the filter label and arrow as selected.
     */
    override fun onShow() {
        fragment.headerFilterBinding.thirdFilterText.isSelected = true
        fragment.headerFilterBinding.secondArrowImage.isSelected = true
    }

    override fun onDismiss() {
        fragment.headerFilterBinding.thirdFilterText.isSelected = false
        fragment.headerFilterBinding.secondArrowImage.isSelected = false
        fragment.binding.recyclerView.rvList.blockUserMove = false
    }
}
