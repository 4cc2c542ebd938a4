package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

class InternFilterPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun OooO00o() {
        activity.binding.filterThree.isSelected = true

    }

    override fun OooO0O0() {
        activity.binding.filterThree.isSelected = false

        // Selection clears; filterThree stays activated only while internFilterChecked is false.
        activity.binding.filterThree.isActivated = !activity.internFilterChecked
    }
}
