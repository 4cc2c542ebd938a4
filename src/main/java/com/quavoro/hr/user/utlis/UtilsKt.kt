/*
 * Sends a logged-in HR user to the screen for the first setup step they have not finished, after
 * closing every other activity.
 */
package com.quavoro.hr.user.utlis

import android.content.Intent
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.ui.company.BusinessLicenseActivity
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.ui.identity.IdentityAuthActivity
import com.quavoro.hr.user.ui.identity.PersonalAuthActivity
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.showToast

fun HRBaseActivity.routeByUserStatus(model: HrLoginUserInfoModel) {
    ActivityManageUtil.finishOtherActivities(this::class.java)
    // Checks run in order and the first match wins. For example, a user with an empty companyUuid
    // and staffStatus 0 goes to BusinessLicenseActivity. A status other than "normal" only shows a
    // toast and leaves this activity open.
    when {
        // 账号状态异常，无法操作
        model.userStatus != "normal" -> showToast(model.userStatus)

        // 未填写营业执照信息，需要填写营业执照信息
        model.companyUuid.isEmpty() -> {
            startActivity(Intent(this, BusinessLicenseActivity::class.java))
            finish()
        }

        // 未填写企业认证信息，需要填写企业认证与人员信息
        model.name.isEmpty() -> {
            IdentityAuthActivity.start(this)
            finish()
        }

        // 未完成实名，跳转到个人实名认证界面
        model.staffStatus == 0 -> {
            PersonalAuthActivity.start(this)
            finish()
        }

        // 跳转到主页
        else -> {
            HrLoginHomeActivity.start(this, false)
            finish()
        }
    }
}
