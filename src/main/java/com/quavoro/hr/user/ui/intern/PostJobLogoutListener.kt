package com.quavoro.hr.user.ui.intern

import com.quavoro.hr.user_export.HrUserManagerService
import java.lang.ref.WeakReference

/**
 * The user manager keeps its listeners for good and has no way to remove one, so the activity is
 * held weakly: a destroyed posting screen can be collected and is not finished again.
 */
class PostJobLogoutListener(activity: PostJobActivity) : HrUserManagerService.OnLogoutListener {
    private val activityRef = WeakReference(activity)

    override fun onLogout(reason: String) {
        // Any logout reason closes this posting screen.
        activityRef.get()?.takeIf { !it.isDestroyed }?.finish()
    }
}
