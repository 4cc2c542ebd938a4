/*
 * Marks the first tab selected while its popup is shown, then on dismiss unselects it and
 * activates it only if cityFilterChecked is false.
 */
package com.quavoro.alumni.ui.positions

import com.lxj.xpopup.interfaces.SimpleCallback

class CityFilterPopupCallback(private val activity: PositionsListActivity) : SimpleCallback() {
    override fun onShow() {
        activity.binding.firstTextView.isSelected = true
    }

    override fun onDismiss() {
        activity.binding.firstTextView.isSelected = false
        activity.binding.firstTextView.isActivated = !activity.cityFilterChecked
    }
}
