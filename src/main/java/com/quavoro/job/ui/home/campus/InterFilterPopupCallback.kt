/*
 * Shows the third filter label and second arrow as selected while the filter popup is open, and
 * clears both on dismiss.
 */
package com.quavoro.job.ui.home.campus

import com.lxj.xpopup.interfaces.SimpleCallback

internal class InterFilterPopupCallback(private val fragment: CampusRecruitmentFragment) : SimpleCallback() {
    override fun onShow() {
        fragment.getFilterHeaderBinding().apply {
            thirdFilterText.isSelected = true
            secondArrowImage.isSelected = true
        }
    }
    override fun onDismiss() {
        fragment.getFilterHeaderBinding().apply {
            thirdFilterText.isSelected = false
            secondArrowImage.isSelected = false
            // Ends the scroll block that filterClickBlock set before folding the header.
            fragment.binding.listView.rvList.blockUserMove = false
        }
    }
}
