/*
 * Reacts to a banner ad click by recording the ad position, reporting the click through the app
 * service when one is registered, and sending an analytics event.
 */
package com.quavoro.job.ui.intern

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.bean.AdResponse
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class InternBannerAdClick(
    private val fragment: InternFragment
) : (AdResponse.AdBean) -> Unit {
    override fun invoke(ad: AdResponse.AdBean) {
        AppConfig.setPosition("app_ads_sxlb")
        ServiceManager.get(AppService::class)?.let {
            it.reportAdEvent(fragment.requireContext(), ad, "sxssy_sx", "click")
        }
        // The tracked position is 1-based: pager item 0 is sent as "1".
        DAHelper.trackEvent(
            "sxssy_sx",
            "ads",
            "ads_1000019",
            ad.campaign_uuid,
            itPosition = (fragment.headerBinding.viewPager.currentItem + 1).toString()
        )
    }
}
