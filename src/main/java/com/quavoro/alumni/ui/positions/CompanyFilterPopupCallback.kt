/*
 * Ties the second tab's look to its popup: it is selected while the popup is shown, and on dismiss
 * it is unselected and activated exactly when companyFilterChecked is false.
 */
package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

class CompanyFilterPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun onShow() {
        activity.binding.secondTextView.isSelected = true

    }

    override fun onDismiss() {
        activity.binding.secondTextView.isSelected = false

        activity.binding.secondTextView.isActivated = !activity.companyFilterChecked
    }
}
