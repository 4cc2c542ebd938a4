/*
 * Ends the guide by sending the user to the next screen. Users who rejected privacy go to a
 * tourist main screen through JobService, logged-in users go home, and everyone else goes to
 * login. For the last two cases, the callback picks a slide animation from isSlideForward,
 * finishes the guide, and logs which guide page the user left from.
 */
package com.quavoro.activity.start.guide

import com.quavoro.activity.R
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.JobService
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Receives the pager position and whether the exit came from a forward swipe.
 */
class GuideFinishCallback(val activity: GuideActivity) : Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, isSlideForward: Boolean) {
        val reject = AppConfig.privacyConfig.isUserRejectedPrivacy
        when {
            // The tourist path returns early: no custom transition and no page event.
            reject -> {
                // If the service lookup yields null, no screen is started, but the guide still
                // finishes.
                ServiceManager.get(JobService::class)?.gotoTouristMainAct(activity)
                activity.finish()
                return
            }
            StudentUserManager.isLoggedIn -> {
                HomeActivity.start(activity)
            }
            else -> {
                LoginActivity.start(activity)
            }
        }

        // The transition is overridden after the next activity starts and before finish, so it
        // applies to this switch.
        if (isSlideForward) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        activity.finish();
        // Every position above 1 reports "page3"; for example, both 2 and 5 map there.
        val page = when (position) {
            0 -> "page1"
            1 -> "page2"
            else -> "page3"
        }
        DAHelper.addEvent(
            page,
            "guide",
            "sxs_1000540"
        )
    }
}
