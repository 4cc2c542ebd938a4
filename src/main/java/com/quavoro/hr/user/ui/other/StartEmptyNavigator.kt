/*
 * Observes both LiveData of the start screen, with startFlag telling which one it serves. For
 * loaded info it runs ordered checks and opens the first screen whose requirement is unmet, and
 * any other flag opens the HR login. The start screen finishes afterward in every case.
 */
package com.quavoro.hr.user.ui.other

import android.content.Intent
import com.quavoro.hr.user.ui.company.BusinessLicenseActivity
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.ui.identity.IdentityAuthActivity
import com.quavoro.hr.user.ui.identity.PersonalAuthActivity
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.ktutils.core.showToast

class StartEmptyNavigator(
    private val activity: HrStartEmptyActivity,
    private val startFlag : Int, // 0: user info loaded, otherwise: login required
    ): (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when(startFlag){
            0 -> {
                val response = param as HrLoginUserInfoModel?
                if(response == null) {
                    HrLoginActivity.start(activity)
                } else if (response.userStatus != "normal") {
                    activity.showToast(response.userStatus)
                } else if (response.companyUuid.isEmpty()) {
                    activity.startActivity(Intent(activity, BusinessLicenseActivity::class.java))
                } else if (response.name.isEmpty()) {
                    IdentityAuthActivity.start(activity)
                } else if (response.staffStatus == 0) {
                    PersonalAuthActivity.start(activity)
                } else {
                    HrLoginHomeActivity.start(activity, false)
                }
                activity.finish()
            }
            else -> {
                HrLoginActivity.start(activity)
                activity.finish()
            }
        }
    }
}
