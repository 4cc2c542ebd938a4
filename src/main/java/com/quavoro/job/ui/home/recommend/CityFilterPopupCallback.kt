/*
 * Keeps the header's second filter text and first arrow selected only while the attached XPopup is
 * showing; observeCityFlow drives their separate activated flag instead.
 */
package com.quavoro.job.ui.home.recommend

import com.lxj.xpopup.interfaces.SimpleCallback

class CityFilterPopupCallback(private val fragment: JobRecommendFragment) : SimpleCallback() {
    override fun onShow() {
        fragment.headerFilterBinding.secondFilterText.isSelected = true
        fragment.headerFilterBinding.firstArrowImage.isSelected = true
    }

    override fun onDismiss() {
        fragment.headerFilterBinding.secondFilterText.isSelected = false
        fragment.headerFilterBinding.firstArrowImage.isSelected = false
    }
}
