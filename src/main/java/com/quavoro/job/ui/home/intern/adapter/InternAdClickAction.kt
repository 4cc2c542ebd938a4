/*
 * Handles a tap on an intern header ad: marks the app_ads_sxlb ad key as shown, asks AppService to
 * open the ad when one is registered, then logs a click event with the ad's campaign_uuid and the
 * header scrollHost's current page counted from one.
 */
package com.quavoro.job.ui.home.intern.adapter

import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 实习页头部广告点击：跳转并上报埋点
 */

internal class InternAdClickAction(
    private val headerManager: InternHeaderManager
) : (AdResponse.AdBean) -> Unit {
    override fun invoke(it: AdResponse.AdBean) {
        AppConfig.markAdShown("app_ads_sxlb")
        ServiceManager.get(AppService::class)
            ?.adJumpClick(headerManager.context, it, "sxssy_sx")
        DAHelper.addEvent(
            "sxssy_sx", "ads", "ads_1000019",
            eventClickID = it.campaign_uuid,
            eventPageSource = (headerManager.binding.scrollHost.currentItem + 1).toString()
        )
    }
}
