/*
 * Closes the login activity when the service reports a logout, whatever the userId.
 */
package com.quavoro.hr.user.ui.login

import com.quavoro.hr.user_export.HrUserManagerService

class LogoutFinishListener(private val activity: HrLoginActivity) : HrUserManagerService.OnLogoutListener {
    override fun onLogout(userId: String) {
        activity.finish()
    }

}
