/*
 * Shows the city label and first arrow as selected while the city popup is open, and clears both
 * on dismiss.
 */
package com.quavoro.job.ui.home.campus

import com.lxj.xpopup.interfaces.SimpleCallback

internal class CityFilterPopupCallback(private val fragment: CampusRecruitmentFragment) : SimpleCallback() {
    override fun onShow() {
        fragment.getFilterHeaderBinding().apply {
            secondFilterText.isSelected = true
            firstArrowImage.isSelected = true
        }
    }

    override fun onDismiss() {
        fragment.getFilterHeaderBinding().apply {
            secondFilterText.isSelected = false
            firstArrowImage.isSelected = false
            // Ends the scroll block that areaClickBlock set before folding the header.
            fragment.binding.listView.rvList.blockUserMove = false
        }
    }
}
