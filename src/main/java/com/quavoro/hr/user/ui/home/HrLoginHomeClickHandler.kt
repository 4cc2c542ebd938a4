/*
 * Runs one home-page action, chosen by the constructor's type, each time it is invoked, so a
 * separate instance serves as each click listener or observer. Types 0, 1 and 6 forward a Router
 * URL, 2 and the fallback go through DoublePushFlowService, 5 shows GotoPcDialog and 7 starts
 * SetIdentityActivity. Each of these also logs an event on activity.daPage.
 */
package com.quavoro.hr.user.ui.home

import android.content.Intent

import com.quavoro.hr.user.ui.dialog.GotoPcDialog
import com.quavoro.hr.user.ui.other.SetIdentityActivity
import com.superman.hr_double_push_export.DoublePushFlowService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Click and observer callbacks of the home page, selected by [type].
 */
class HrLoginHomeClickHandler(
    private val activity: HrLoginHomeActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Only type 4 reads value. It must be an Int or null, or the cast throws.
        when (type) {
            0 -> {
                // The parameter is joined with '&', so publishUrl must already carry a query part.
                // HrLoginHomeRouteOrFlagFunction opens the same URL with need_recent=1.
                Router.with(activity)
                    .url(activity.publishUrl + "&need_recent=0")
                    .forward()
                activity.daPage.addEvent("Mine_page", "hr_1000026")
            }
            1 -> {
                Router.with(activity)
                    .url(activity.contactUsUrl)
                    .forward()
                activity.daPage.addEvent("Mine_page", "hr_1000025")
            }
            2 -> {
                // If no service is registered, nothing opens, but the event on the next line is
                // still logged.
                ServiceManager.get(DoublePushFlowService::class)?.gotoPushFlowListAct(activity)
                activity.daPage.addEvent("Mine_page", "hr_1000029")
            }
            // Logs no event.
            3 -> activity.refreshUserInfo()
            4 -> {
                // Draft count label, with the count only when it is non-zero
                val count = value as Int?
                if (count != null && count != 0) {
                    activity.binding.infoText.text = "\u5f85\u53d1\u5e03($count)"
                } else {
                    activity.binding.infoText.text = "\u5f85\u53d1\u5e03"
                }
            }
            5 -> {
                GotoPcDialog(activity).show()
                activity.daPage.addEvent("Mine_page", "hr_1000027")
            }
            6 -> {
                Router.with(activity)
                    .url("internapp://other/wxmina?id=MINI_PROGRAM_ORIGINAL_ID")
                    .forward()
                activity.daPage.addEvent("Mine_page", "hr_1000028")
            }
            7 -> {
                activity.startActivity(Intent(activity, SetIdentityActivity::class.java))
                activity.daPage.addEvent("Mine_page", "hr_1000030")
            }
            else -> {
                // Any type outside 0 to 7, such as 8 or -1, opens settings.
                ServiceManager.get(DoublePushFlowService::class)?.goSettingAct(activity)
                activity.daPage.addEvent("Mine_page", "hr_1000024")
            }
        }
    }
}
