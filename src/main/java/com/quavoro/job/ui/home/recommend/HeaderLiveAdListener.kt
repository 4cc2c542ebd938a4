/*
 * Handles taps in the header's live section. The calendar entry opens the web page at
 * NetUrlConfig.liveCalendarUrl and logs an event. A single item is routed by bizType to a live
 * page, with its bizId passed as a Long "id". Job fair routes start from the fragment's activity,
 * and the other kinds start from its context.
 */
package com.quavoro.job.ui.home.recommend

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.router.webPage
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

class HeaderLiveAdListener(private val fragment: JobRecommendFragment)
    : RecommendHeaderManager.OnLiveAdListener {

    override fun openLiveAd() {
        Router.with(fragment.activity)
            .webPage(NetUrlConfig.liveCalendarUrl)
            .forward()
        // Logged after forward() returns and without an item id, unlike the per-item tap event.
        DAHelper.addEvent("sxssy", "Homepage", "sy_1000006")
    }

    /**
     * Opens the tapped face's page by its kind: a fair's hall ("10") or calendar detail ("20"), a
     * live room, a lite live room or a fair's live room; then logs the tap for every kind.
     */
    override fun onLiveItemClicked(item: SXHEntranceCompanyList.Item) {
        // Set before the when, so it changes even for a bizType that opens nothing.
        AppConfig.position = "app_ads_sykx"
        val itemId = item.bizId
        when (item.bizType) {
            "jobfair_v2" -> {
                val status = item.stateCode
                if (status == "10") {
                    Router.with(fragment.activity)
                        .host("live").path("double_select_live/hall")
                        .putLong("id", itemId.toLong()).forward()
                } else if (status == "20") {
                    Router.with(fragment.activity)
                        .host("live").path("double_select_calender/detail")
                        .putLong("id", itemId.toLong()).forward()
                } else {
                    // Any other stateCode, null included, opens no page and only shows a toast
                    // saying the fair has ended; the tap is still logged below.
                    fragment.requireContext().showToast("双选会已结束")
                }
            }
            "live" -> Router.with(fragment.context)
                .host("live").path("details").putLong("id", itemId.toLong()).forward()
            "mlive" -> Router.with(fragment.context)
                .host("live").path("lite/details").putLong("id", itemId.toLong()).forward()
            "jobfair_live" -> Router.with(fragment.context)
                .host("live").path("double_select_live/live").putLong("id", itemId.toLong()).forward()
            else -> {}
        }
        // Runs after the when, so an unmatched bizType still records an event carrying its id.
        DAHelper.addEvent("sxssy", "sxh", "sy_1000021", itemId)
    }
}
