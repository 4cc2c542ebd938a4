package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Keeps the sort filter's selected and activated state in step with the sort popup.
 */
class SortPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun OooO00o() {
        activity.binding.filterFour.isSelected = true
    }

    override fun OooO0O0() {
        activity.binding.filterFour.isSelected = false
        // Selection is dropped but activated follows pendingFlag, so the filter can stay
        // highlighted without being selected.
        activity.binding.filterFour.isActivated = activity.pendingFlag
    }
}
