/*
 * Keeps the tab header's arrow and title color in step with the tab popup, and sends an analytics
 * event only when the popup opens.
 */
package com.quavoro.job.ui.search.company

import com.lxj.xpopup.core.BasePopupView
import com.quavoro.dalibrary.Analytics
import popup.PopupStateCallback

class TabPopupListener(private val fragment: SearchCompanyFragment) : PopupStateCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        fragment.viewBinding.tabArrow.isSelected = false
        fragment.viewBinding.tabTitle.setTextColor(
            if (fragment.accessViewModel.filterCount() > 0) {
                fragment.selectTextColor
            } else {
                fragment.normalTextColor
            }
        )
    }

    override fun onShow(popupView: BasePopupView?) {
        fragment.viewBinding.tabArrow.isSelected = true
        fragment.viewBinding.tabTitle.setTextColor(fragment.selectTextColor)
        Analytics.trackEvent(
            topicId = "ssjgy",
            module = "Search",
            eventId = "sxs_1000162",
        )
    }
}
