/*
 * Performs one of four actions for PrivacySetActivity, picked by the branch given at construction,
 * with invoke's single argument cast to the type that branch expects. Branch 0 signs the user out
 * inside the view model's scope and raises logoutResult. Branch 1 mirrors a PrivacyResponse onto
 * the privacy switch, and branch 2 opens the rule page and logs an event. Any other branch closes
 * the app's other tasks before moving to the tourist main screen.
 */
package com.quavoro.setting.ui.privacy

import android.app.ActivityManager
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.setting.model.PrivacyResponse
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each branch expects a different argument: 0 the dialog, 1 a PrivacyResponse or null, 2 a View,
 * and anything else a Boolean.
 */
class PrivacySetActions(
    private val activity: PrivacySetActivity,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // Called by the confirmation dialog's button, with the dialog.
                with(activity.viewModel) {
                    // Starting the job lazily lets onProgress and onErrorTips attach to it before
                    // start() runs the body.
                    viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                        ServiceManager.get(StudentUserManagerService::class)?.signOut()
                        // This runs only if signOut returns without throwing; when the service is
                        // absent, signOut is skipped but the flag is still set to true.
                        logoutResult.value = true
                    }.also {
                        onProgress(it)
                        onErrorTips(it)
                    }.start()
                }
            }

            1 -> {
                // A null response leaves the switch untouched; otherwise it shows recommendAdSwitch.
                p1 as PrivacyResponse?
                p1?.let { data ->
                    if (data.recommendAdSwitch) {
                        activity.binding.run {
                            privacySwitch.switchOn(false)
                        }
                    } else {
                        activity.binding.run {
                            privacySwitch.switchOff(true)
                        }
                    }
                }
            }

            2 -> {
                // A different argument type throws ClassCastException here, and the view is not
                // read after the cast.
                p1 as View
                Router.with(activity)
                    .url(
                        "https://www.internship.example/rule",
                    )
                    .forward()
                activity.daPage.addEvent("Setup", "sxs_1000508", null, null)
            }

            else -> {
                // The cast only checks the argument's type; its value is never read.
                p1 as Boolean

                // Close every other task of the app before switching to tourist mode
                activity.applicationContext
                    ?.getSystemService(ActivityManager::class.java)
                    ?.appTasks
                    ?.forEach {
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.taskInfo.taskId else it.taskInfo.id)
                            .let { id ->
                                if (id != activity.taskId) {
                                    // The task whose id matches this activity's task is kept, so
                                    // the activity can still start the tourist screen below.
                                    it.finishAndRemoveTask()
                                }
                            }
                    }
                ServiceManager.get(JobService::class)?.gotoTouristMainAct(activity)
                // Finishing after the navigation call removes this screen from the task that was
                // kept.
                activity.finish()
            }
        }
    }
}
