/*
 * Handles taps on the identity screen, chosen by clickFlag: 0 closes it, 1 logs an event, clears
 * the HR token and opens the student login, and any other value opens the HR login.
 */
package com.quavoro.hr.user.ui.other

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.student.user_export.StudentAuthService

class SetIdentityClickHandler(
    private val activity: SetIdentityActivity,
    private val clickFlag :Int,
): (View) -> Unit {
    override fun invoke(view: View) {
        when(clickFlag){
            0 -> {
                activity.finish()
            }
            1 -> {
                DAHelper.addEvent(
                    "check",
                    "Mine_page",
                    "hr_1000031",
                )
                HrUserManager.clearToken()
                // If the student service is absent, only the token is cleared and the screen
                // closes.
                StudentAuthService.getService()?.startLoginActivity(activity)
                activity.finish()
            }
            else -> {
                HrLoginActivity.start(activity)
                activity.finish()
            }
        }
    }
}
