/*
 * Handles a click on the recommend page's notify ad banner. Type 0 opens the ad through the app
 * service's default jump, and any other type hides the banner container and logs an ad close
 * event. Both branches then log the same ads_1000013 event with the campaign uuid.
 */
package com.quavoro.job.ui.home.recommend

import android.view.View
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 广告条的点击事件
 * [actionType] = 0,使用服务方法进行广告跳转
 * [actionType] != 0,关闭广告条
 */
class AdBannerClickAction(
    private val recommendFragment: JobRecommendFragment,
    private val adBean: AdBean,
    private val actionType: Int,
) : (View) -> Unit {

    /**
     * The clicked view is not used; all state comes from the constructor.
     */
    override fun invoke(it: View) {
        when (actionType) {
            0 -> {
                // If no AppService is registered, the safe call skips the jump, but the event
                // below is still logged.
                ServiceManager.get(AppService::class)?.adJumpWithDefaults(
                    context = recommendFragment.requireContext(),
                    adBean = adBean,
                    pageName = "sxssy"
                )
                DAHelper.addEvent(
                    pageId = "sxssy", elementArea = "ads",
                    elementId = "ads_1000013",
                    data18 = adBean.campaignUuid,
                )
            }
            else -> {
                // GONE, unlike INVISIBLE, also frees the banner's layout space.
                recommendFragment.binding.notifyContainer.visibility = View.GONE
                // The AdBean is converted to an AdvertisementEntity for the ad-specific event,
                // which is tagged close.
                DAHelper.addAdEvent(
                    adBean = AdvertisementEntity.fromAdBean(adBean),
                    pageId = "sxssy",
                    data14 = "close"
                )
                DAHelper.addEvent(
                    pageId = "sxssy", elementArea = "ads",
                    elementId = "ads_1000013",
                    data18 = adBean.campaignUuid,
                )
            }
        }
    }
}
