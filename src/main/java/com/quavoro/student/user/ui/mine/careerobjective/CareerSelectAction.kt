/*
 * Serves as a no-argument click handler that opens the chooser for one career field, preselecting
 * the values already in the given response. Type 0 opens the industry chooser through
 * ResumeService, 1 the expected-job chooser through AppService, and anything else the city
 * chooser. Each intent is launched on the activity's matching launcher, then an analytics event is
 * recorded.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import com.quavoro.resume_export.ResumeService
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class CareerSelectAction(
    private val response: CareerObjectiveResponse,
    private val activity: EditCareerObjectiveActivity,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        // Preselection reads the response captured at construction, so picks later stored on
        // viewModel.objective are not reflected unless a new action is built.
        when (type) {
            0 -> {
                // Copying into a fresh list hands the chooser its own ArrayList instead of the
                // response's list.
                val list = arrayListOf<String>()
                // null industries, like null jobs and null cities, just start with an empty list.
                response.industries?.let { list.addAll(it) }
                // If the service is absent or returns no intent, nothing launches, but the event
                // below is still recorded.
                ServiceManager.get(ResumeService::class)?.getChooseIndustryActIntent(
                    activity,
                    list,
                    3
                )?.let { intent -> activity.industryLauncher.launch(intent) }
                activity.daPage.addEvent("Career_Objective", "sxs_1000466")
            }

            1 -> {
                val list = arrayListOf<String>()
                response.jobs?.let { list.addAll(it) }
                ServiceManager.get(AppService::class)
                    ?.getChooseExpectJobActIntent(
                        activity, list, 8
                    )?.let { intent -> activity.jobLauncher.launch(intent) }
                activity.daPage.addEvent("Career_Objective", "sxs_1000465")
            }

            else -> {
                val list = arrayListOf<String>()
                response.cities?.let { list.addAll(it) }
                ServiceManager.get(ResumeService::class)?.getChooseCityActIntent(
                    activity, list
                )?.let { intent -> activity.cityLauncher.launch(intent) }
                activity.daPage.addEvent("Career_Objective", "sxs_1000467")
            }
        }
    }
}
