package com.quavoro.hr.user.ui.home

import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.ui.other.SetIdentityActivity
import com.quavoro.hr.user_export.HrUserManagerService
import java.lang.ref.WeakReference

/**
 * Closes the home page (type 0) or the identity page (any other type) on logout. The user manager
 * keeps its listeners for good, so the page is held weakly: a destroyed page can be collected and
 * is not finished again.
 */
class HrLoginHomeLogoutListener(
    activity: HRBaseActivity,
    private val type: Int
) : HrUserManagerService.OnLogoutListener {
    private val activityRef = WeakReference(activity)

    override fun onLogout(message: String) {
        val activity = activityRef.get()?.takeIf { !it.isDestroyed } ?: return
        when (type) {
            // Type 0 needs an HrLoginHomeActivity and other types a SetIdentityActivity, or the
            // cast throws.
            0 -> (activity as HrLoginHomeActivity).finish()
            else -> (activity as SetIdentityActivity).finish()
        }
    }
}
