/*
 * Keeps the filter header's arrow and title color in step with the filter popup opening and
 * closing, and sends an analytics event on each of those two transitions.
 */
package com.quavoro.job.ui.search.company

import com.lxj.xpopup.core.BasePopupView
import com.quavoro.dalibrary.Analytics
import popup.PopupStateCallback

class FilterPopupListener(private val fragment: SearchCompanyFragment) : PopupStateCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        fragment.viewBinding.filterArrow.isSelected = false
        fragment.viewBinding.filterTitle.setTextColor(
            if (fragment.accessViewModel.keyword.value != null) {
                fragment.selectTextColor
            } else {
                fragment.normalTextColor
            }
        )
        Analytics.trackEvent(
            topicId = "ssjgy",
            module = "Search",
            eventId = "sxs_1000134"
        )
    }

    override fun onShow(popupView: BasePopupView?) {
        fragment.viewBinding.filterArrow.isSelected = true
        fragment.viewBinding.filterTitle.setTextColor(fragment.selectTextColor)
        Analytics.trackEvent(
            topicId = "ssjgy",
            module = "Search",
            eventId = "sxs_1000134"
        )
    }
}
