package com.quavoro.job.ui.campus.morecompany

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AreaPopupCallback internal constructor(
    private val activity: MoreCompanyActivity,
) : SimpleCallback() {
    // Marks the area filter as selected while the popup is up
    override fun onShow(popupView: BasePopupView) {
        activity.binding.filterBar.areaView.isSelected = true
    }

    // Clears the selection and highlights the filter if any city is chosen
    override fun onDismiss(popupView: BasePopupView) {
        activity.binding.filterBar.areaView.apply {
            isSelected = false
            // AreaSelectionHandler sets cityCount to the chosen list size, so an empty choice
            // leaves the filter unhighlighted.
            isActivated = activity.cityCount > 0
        }
    }
}
