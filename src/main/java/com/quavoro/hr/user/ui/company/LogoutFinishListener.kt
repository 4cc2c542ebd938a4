/*
 * Finishes the owning activity when logout completes, casting it to the screen that type selects:
 * 0 is business license, 1 is enterprise certification, and any other value is join company. A
 * mismatched activity throws ClassCastException.
 */
package com.quavoro.hr.user.ui.company

import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user_export.HrUserManagerService

class LogoutFinishListener(val activity: HRBaseActivity, val type: Int): HrUserManagerService.OnLogoutListener {
    override fun onLogout(usageId: String) {
        when (type) {
            0 -> {
                (activity as BusinessLicenseActivity).finish()
            }
            1 -> {
                (activity as EnterpriseCertificationActivity).finish()
            }
            else -> {
                (activity as JoinCompanyActivity).finish()
            }
        }
    }
}
