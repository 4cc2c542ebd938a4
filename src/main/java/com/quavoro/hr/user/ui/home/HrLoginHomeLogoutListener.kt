package com.quavoro.hr.user.ui.home

import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.ui.other.SetIdentityActivity
import com.quavoro.hr.user_export.HrUserManagerService

/**
 * Closes the home page (type 0) or the identity page (any other type) on logout.
 */
class HrLoginHomeLogoutListener(
    private val activity: HRBaseActivity,
    private val type: Int
) : HrUserManagerService.OnLogoutListener {
    override fun onLogout(message: String) {
        when (type) {
            // Type 0 needs an HrLoginHomeActivity and other types a SetIdentityActivity, or the
            // cast throws.
            0 -> (activity as HrLoginHomeActivity).finish()
            else -> (activity as SetIdentityActivity).finish()
        }
    }
}
