/*
 * Closes the identity authentication screen when a logout is reported, for any account uuid.
 */
package com.quavoro.hr.user.ui.identity

import com.quavoro.hr.user_export.HrUserManagerService

class LogoutFinishListener(private val activity: IdentityAuthActivity): HrUserManagerService.OnLogoutListener {
    override fun onLogout(uuid: String) {
        activity.finish()
    }
}
