/*
 * Keeps the fragment's two city controls selected only while the city filter popup is showing. On
 * dismiss it also runs the fragment's dismissal hook and lets the drawer accept user drags again.
 */
package com.quavoro.job.ui.oversea

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class CityFilterPopupCallback(
    private val fragment: OverseaFragment
) : SimpleCallback() {

    override fun onShow(popupView: BasePopupView) {
        fragment.binding.filterLayout.cityButton.isSelected = true
        fragment.tabs.cityTab.isSelected = true
    }

    override fun onDismiss(popupView: BasePopupView) {
        fragment.binding.filterLayout.cityButton.isSelected = false
        fragment.tabs.cityTab.isSelected = false
        fragment.onFilterDismissed()
        fragment.binding.drawer.blockUserMove = false
    }
}
