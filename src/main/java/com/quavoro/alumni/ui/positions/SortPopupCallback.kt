package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Keeps the sort filter's selected and activated state in step with the sort popup.
 */
class SortPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun onShow() {
        activity.binding.fourthTextView.isSelected = true
    }

    override fun onDismiss() {
        activity.binding.fourthTextView.isSelected = false
        // Selection is dropped but activated follows pendingFlag, so the filter can stay
        // highlighted without being selected.
        activity.binding.fourthTextView.isActivated = activity.pendingFlag
    }
}
