package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

class CompanyFilterPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun OooO00o() {
        activity.binding.filterTwo.isSelected = true

    }

    override fun OooO0O0() {
        activity.binding.filterTwo.isSelected = false

        // Selection clears; filterTwo stays activated only while companyFilterChecked is false.
        activity.binding.filterTwo.isActivated = !activity.companyFilterChecked
    }
}
