/*
 * Handles a tap on an ad in the recommend page header, but only when the manager has an
 * adsListener. It records the click, opens the ad through AppService with the ad's A/B test ids,
 * and logs an ads event. That event carries the campaign id and a slot number that counts from 1.
 */
package ad.recommend

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

// 推荐页头部广告点击：记录、跳转并上报（位置从 1 开始）。
class RecommendHeaderAdClickHandler(
    private val manager: RecommendHeaderManager,
    private val bean: AdBean,
    private val position: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        val adListener = manager.adsListener
        if (adListener != null) {
            AppConfig.recordClick("app_ads_syjgq")
            val adBean = bean
            val service = ServiceManager.get(AppService::class)
            val adabTestGroupId: Int? = adBean.abTestGroupId
            val abTestId: Int? = adBean.abTestId
            // requireContext throws IllegalStateException if the fragment is not attached. The
            // whole call is skipped when the service lookup returns null.
            service?.adJumpWithDefaults(
                adListener.recommendFragment.requireContext(),
                adBean,
                "sxssy",
                abTestId,
                adabTestGroupId
            )
            // position counts from 0, so the first header ad is reported as "1".
            val s = (position + 1).toString()
            val adBean2 = bean
            // The event is sent even if no service was found, and it uses the same A/B ids as the
            // jump.
            DAHelper.addEvent(
                function = "sxssy",
                target = "ads",
                action = "ads_1000010",
                param1 = adBean2.campaignUuid,
                param2 = null,
                param3 = null,
                ABTestId = abTestId,
                ABTestGroupId = adabTestGroupId,
                param4 = s,
                param5 = null
            )
        }
    }
}
