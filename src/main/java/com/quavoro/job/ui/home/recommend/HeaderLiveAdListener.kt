package com.quavoro.job.ui.home.recommend

import com.quavoro.baselibrary.router.webPage
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.xiaojinzi.component.impl.Router

class HeaderLiveAdListener(private val fragment: JobRecommendFragment)
    : RecommendHeaderManager.OnLiveAdListener {

    /**
     * Opens the live calendar from the hosting activity, then logs the tap event.
     */
    override fun openLiveAd() {
        Router.with(fragment.activity)
            .webPage(NetUrlConfig.liveCalendarUrl)
            .forward()
        DAHelper.addEvent("sxssy", "Homepage", "sy_1000006")
    }
}
