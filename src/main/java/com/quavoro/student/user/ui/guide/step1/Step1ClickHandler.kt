/*
 * Handles step-one guide events, with caseIndex choosing what each one does. Case 0 submits the
 * degree and graduation time from the activity's guideData and records a tracking event. Case 1
 * opens step two. Every other index opens the HR login through a looked-up service and records a
 * login event. In case 0, the job is handed to onProgress and onErrorTips before job.start() is
 * called.
 */
package com.quavoro.student.user.ui.guide.step1

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.ui.guide.step2.GuideStep2Activity
import com.quavoro.student.user_export.GuideDataResponse
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.coroutines.EmptyCoroutineContext

class Step1ClickHandler(
    private val activity: GuideStep1Activity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Submit degree and graduation time, then report the result
                val view = p1 as View
                val viewModel = activity.viewModel
                val data = activity.guideData
                // The block runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the view's.
                val job = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    // oversea is reset to 0 on the shared guide data even though the request only
                    // carries degree and graduateTime.
                    data.oversea = 0
                    val submitGuideData = loginApi.submitGuideData(
                        GuideDataResponse(
                            degree = data.degree,
                            graduateTime = data.graduateTime
                        )
                    )
                    // The response's data goes to resultLiveData, which is the view model's only
                    // output to its observers.
                    viewModel.resultLiveData.value = submitGuideData.data
                }
                viewModel.onProgress(job)
                viewModel.onErrorTips(job)
                job.start()
                activity.daPage.addEvent(
                    "reg_guide",
                    "sxs_1000476"
                )
            }
            1 -> {
                // Saved successfully: continue with step 2
                val level = p1 as Int?
                GuideStep2Activity.start(activity)
            }
            else -> {
                // Switch to the HR login
                val view2 = p1 as View
                // If no HrLoginService is registered this is null: no login screen opens, but the
                // event below is still recorded.
                val hrService = ServiceManager.get(HrLoginService::class)
                if (hrService != null) {
                    hrService.goLogin(activity)
                }
                activity.daPage.addEvent(
                    "Login",
                    "hr_1000000"
                )
            }
        }
    }
}
