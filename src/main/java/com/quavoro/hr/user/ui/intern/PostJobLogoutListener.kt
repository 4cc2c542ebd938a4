package com.quavoro.hr.user.ui.intern

import com.quavoro.hr.user_export.HrUserManagerService

class PostJobLogoutListener(private val activity: PostJobActivity) : HrUserManagerService.OnLogoutListener {
    override fun onLogout(reason: String) {
        // Any logout reason closes this posting screen.
        activity.finish()
    }
}
