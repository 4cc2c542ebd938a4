/*
 * Keeps both intention controls selected only while the intention filter popup is showing. On
 * dismiss it also runs the fragment's dismissal hook and lets the drawer accept user drags again.
 */
package com.quavoro.job.ui.oversea

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class InterFilterPopupCallback(private val fragment: OverseaFragment) : SimpleCallback(){
    override fun onShow(popupView: BasePopupView?) {
        fragment.tabs.interTab.isSelected = true
        fragment.binding.filterLayout.interButton.isSelected = true
    }

    override fun onDismiss(popupView: BasePopupView?) {
        fragment.tabs.interTab.isSelected = false
        fragment.binding.filterLayout.interButton.isSelected = false
        fragment.onFilterDismissed()
        fragment.binding.drawer.blockUserMove = false
    }
}
