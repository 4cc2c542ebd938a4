/*
 * Handles a click tied to a company account. With branchList 0 the binding is a detail handler
 * that receives the account id. Otherwise it is a header view, whose host activity opens the live
 * view for that account and records a tracking event.
 */
package companyprofile

import android.view.View
import com.quavoro.export_tv.TvService
import com.quavoro.job.ui.company.v2.CompanyDetailV2Handler
import com.quavoro.job.ui.company.v2.widget.HeaderV2View
import com.xiaojinzi.component.impl.service.ServiceManager

class CompanyClickListener(
    private val branchList: Int,
    private val accountId: Long,
    private val activityBinding: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (branchList) {
            0 -> {
                (activityBinding as CompanyDetailV2Handler).invoke(
                    accountId
                )
            }
            else -> {
                val vodHost = (activityBinding as HeaderV2View).vodHost
                // Without a host the whole click is ignored, including tracking.
                if (vodHost != null) {
                    val activity = vodHost.activity

                    val tvService = ServiceManager.get(TvService::class)
                    // If the service lookup returns null, navigation is skipped but the event is
                    // still tracked.
                    tvService?.navigateLive(activity, accountId)

                    //埋点
                    val currentPageKey = activity.daPageKey
                    val currentFrom = activity.daFromKey
                    activity.daPage.track(
                        "Co_details",
                        "sxs_1000008",
                        currentPageKey,
                        currentFrom
                    )
                }
            }
        }
    }
}
