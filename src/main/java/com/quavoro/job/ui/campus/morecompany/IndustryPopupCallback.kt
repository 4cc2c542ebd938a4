package com.quavoro.job.ui.campus.morecompany

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class IndustryPopupCallback internal constructor(
    private val activity: MoreCompanyActivity,
) : SimpleCallback() {
    // Marks the industry filter as selected while the popup is up
    override fun onShow(popupView: BasePopupView) {
        activity.binding.filterBar.industryView.isSelected = true
    }

    // Clears the selection and highlights the filter if any industry is chosen
    override fun onDismiss(popupView: BasePopupView) {
        activity.binding.filterBar.industryView.apply {
            isSelected = false
            // IndustrySelectionHandler sets industryCount to the chosen list size; an empty choice
            // leaves the filter unhighlighted.
            isActivated = activity.industryCount > 0
        }
    }
}
