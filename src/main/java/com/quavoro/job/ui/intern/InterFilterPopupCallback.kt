/*
 * Keeps both filter icons in step with the intern filter popup: selected while it shows, cleared
 * when it is dismissed.
 */
package com.quavoro.job.ui.intern

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class InterFilterPopupCallback(
    private val fragment: InternFragment
) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        fragment.filterBinding.filterIcon.isSelected = false
        fragment.fragmentBinding.filterBar.filterIcon.isSelected = false
        fragment.hideFilterView()
        // Releases the recommends scroll lock so the list can be moved again once the popup is
        // gone.
        fragment.fragmentBinding.recommends.blockUserMove = false
    }

    override fun onShow(popupView: BasePopupView?) {
        fragment.filterBinding.filterIcon.isSelected = true
        fragment.fragmentBinding.filterBar.filterIcon.isSelected = true
    }
}
