/*
 * Handles a banner ad click: sets the global AppConfig.position, reports the click through an
 * AppService found via ServiceManager, and logs an analytics event.
 */
package com.quavoro.job.ui.oversea

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.bean.AdResponse
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

internal class BannerAdClickHandler(private val fragment: OverseaFragment) : (AdResponse.AdBean) -> Unit {

    override fun invoke(ad: AdResponse.AdBean) {
        handleAdClick(ad)
    }

    private fun handleAdClick(ad: AdResponse.AdBean) {
        AppConfig.position = "app_ads_lxslb"
        // If no AppService is returned, the safe call skips the report, but tracking still runs.
        ServiceManager.get(AppService::class)
            ?.reportAdEvent(fragment.requireContext(), ad, "sxssy", "click")
        // The position sent is one-based, so pager item 0 goes out as "1".
        DAHelper.trackEvent(
            eventLabel = "sxssy_lxs",
            pageId = "ads",
            eventInfoId = "ads_1000026",
            eventObjId = ad.campaign_uuid,
            pos = (fragment.bannerHolder.bannerPager.currentItem + 1).toString(),
        )
    }
}
