/*
 * Handles the filter actions of MoreCompanyActivity as a function object, with each instance fixed
 * to one action by type. Types 0 to 2 ignore the argument: 0 opens search through JobService,
 * while 1 and 2 open the city or industry popup anchored at the header filter container. Each
 * popup gets a fresh handler of type 3 or 4 to call back with the chosen values. Those callbacks
 * expect a List, store its size on the activity and refresh the activity's adapter. Every branch
 * except 0 reads activity.binding and activity.viewModel, so the handler must only be invoked once
 * the activity has set them up.
 */
package com.quavoro.job.ui.home.campus.morecompany

import androidx.core.view.WindowInsetsControllerCompat
import com.lxj.xpopup.XPopup
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.campus.popup.CityListPopupWindow
import com.quavoro.job.ui.home.campus.popup.IndustryPopupWindow
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

class MoreCompanyActionHandler(
    private val activity: MoreCompanyActivity,
    private val type: Int,
): (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when(type) {
            0 -> p.run {
                // The safe call skips the jump when ServiceManager returns no JobService, but the
                // event below is still added.
                ServiceManager.get(JobService::class)?.jumpSearch(activity, 1, null)
                DAHelper.addEvent("xzgsy", "Homepage", "sy_1000013")
            }
            1 -> p.run {
                DAHelper.addEvent("xzgsy", "Homepage", "sy_1000026")
                val builder = XPopup.Builder(activity)
                builder.atView(activity.binding.headerFilterBinding.filterContainer)
                builder.OooO()
                // The popup copies the window's current light-status-bar setting, so the status
                // bar icons do not change while it is shown.
                builder.isLightStatusBar(
                    WindowInsetsControllerCompat(
                        activity.window,
                        activity.window.decorView
                    ).isAppearanceLightStatusBars
                )
                builder.setPopupCallback(MoreCompanyActivity.CityPopupCallback(activity))
                builder.asCustom(
                    CityListPopupWindow(
                        activity,
                        activity.viewModel,
                        MoreCompanyActionHandler(activity, 3)
                    )
                ).show()
            }
            2 -> p.run {
                DAHelper.addEvent("xzgsy", "Homepage", "sxs_1000005")
                val builder = XPopup.Builder(activity)
                builder.atView(activity.binding.headerFilterBinding.filterContainer)
                builder.OooO()
                builder.isLightStatusBar(
                    WindowInsetsControllerCompat(
                        activity.window,
                        activity.window.decorView
                    ).isAppearanceLightStatusBars
                )
                builder.setPopupCallback(MoreCompanyActivity.IndustryPopupCallback(activity))
                builder.asCustom(
                    IndustryPopupWindow(
                        activity,
                        activity.viewModel,
                        MoreCompanyActionHandler(activity, 4)
                    )
                ).show()
            }
            // The payload must be a List whose elements are Strings, because map casts each one
            // before the label is formatted.
            3 -> (p as List<*>).run {
                activity.binding.headerFilterBinding.secondFilterText.text = MoreCompanyActivity
                    .formatCityLabel(map { it as String })
                // The count is the raw selection size; for example, choosing two cities sets
                // cityCount to 2.
                activity.cityCount = size
                activity.adapter.refresh()
            }
            else -> (p as List<*>).run {
                activity.industryCount = size
                activity.adapter.refresh()
            }
        }
    }

}
