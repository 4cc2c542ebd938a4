/*
 * Handles one-argument clicks from the campus header, with kind picking the action: 0 turns the
 * list pager to the given page, 1 runs the manager's click callback and tracks it, and any other
 * kind passes the ad in p1 to AppService and tracks it.
 */
package app.ui.clicks

import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.campus.adapter.CampusHeaderManager
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class CampusAdClickHandler(private val manager: CampusHeaderManager, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be an Int page index here; any other type throws ClassCastException.
                manager.headerBinding.listPager.setCurrentItem(p1 as Int)
            }
            1 -> {
                manager.clickCallback.invoke()
                DAHelper.trackEvent("sxssy_xz", "Homepage", "sy_1000011")
            }
            else -> {
                // Ad banner click: hand the ad to the app service and report its position
                val bean = p1 as AdResponse.AdBean
                AppConfig.logEvent("app_ads_xzlb")
                val service = ServiceManager.get(AppService::class)
                service?.onAdClick(manager.context, bean, "sxssy")
                // position is one-based: a currentItem of 0 is reported as "1".
                DAHelper.trackEvent(
                    "sxssy_sx", "ads", "ads_1000016", bean.campaign_uuid,
                    position = (manager.headerBinding.adBanner.currentItem + 1).toString()
                )
            }
        }
    }
}
