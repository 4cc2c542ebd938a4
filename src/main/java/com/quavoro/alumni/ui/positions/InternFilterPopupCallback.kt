/*
 * Ties the third tab's look to its popup: it is selected while the popup is shown, and on dismiss
 * it is unselected and activated exactly when internFilterChecked is false.
 */
package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

class InternFilterPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun onShow() {
        activity.binding.thirdTextView.isSelected = true

    }

    override fun onDismiss() {
        activity.binding.thirdTextView.isSelected = false

        activity.binding.thirdTextView.isActivated = !activity.internFilterChecked
    }
}
