/*
 * Handles two-argument clicks from the campus header by kind: 0 and 1 move the calendar or tab
 * pager to the index in p2, and any other kind opens the company in p1 through JobService and
 * tracks the click.
 */
package app.ui.clicks

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.ui.home.campus.adapter.CampusHeaderManager
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

class CampusHeaderClickHandler(private val manager: CampusHeaderManager, val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Only p2 is read here; it must be an Int or the cast throws ClassCastException.
                manager.headerBinding.calendarPager.setCurrentItem(p2 as Int)
            }
            1 -> {
                manager.headerBinding.tabPager.setCurrentItem(p2 as Int)
            }
            else -> {
                // Company card click: open the company and report the event
                val company = p1 as CampusHeaderModel.Company
                AppConfig.logEvent("app_feed_xzgsk")
                val service = ServiceManager.get(JobService::class)
                service?.openCompanyDetail(manager.context, company.id)
                // position is always "1" here, whichever company card was clicked.
                DAHelper.trackEvent("sxssy_xz", "Homepage", "sy_1000039", position = "1")
            }
        }
    }
}
