/*
 * Dispatches join-company events by mode. The target is JoinCompanyActivity in most modes and a
 * no-argument function in the last. The join click sends the request through the view model. The
 * response mode updates the user's step count, company name and token, then opens job posting.
 * Other modes show the upper-limit or more-operations dialog, finish the screen, or run the
 * function.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
import android.view.View
import com.quavoro.hr.user.model.NewCompanyModel
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.hr.user.ui.dialog.UpperLimitTipDialog
import com.quavoro.hr.user.ui.intern.PostJobActivity
import com.quavoro.hr.user.user.HrUserManager

class JoinCompanyAction(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                input as View
                // Without companyInfo the click does nothing: no request and no tracking event.
                val activity = target as JoinCompanyActivity
                val companyInfo = activity.companyInfo
                if (companyInfo != null) {
                    // The license type and the tracking value both follow isBusinessLicenseJoin.
                    // True gives license_join and 0; false gives non-license_join and 1.
                    activity.viewModel.joinCompany(
                        uuid = companyInfo.uuid,
                        licenseType = if (companyInfo.isBusinessLicenseJoin)
                            "license_join" else "non-license_join",
                        licenseUrl = companyInfo.licenseUrl
                    )
                    // 埋点
                    val spmb = if (companyInfo.isBusinessLicenseJoin) "0" else "1"
                    activity.daPage.addEvent("Register", "hr_1000011", companyInfo.uuid, extValue = spmb)
                }
            }
            1 -> {
                val resp = input as NewCompanyModel?
                if (resp != null) {
                    // Example: staffStatus 0 sets totalStep to 5, and any other status sets it to
                    // 4.
                    with(HrUserManager) {
                        userInfo.totalStep =
                            if (userInfo.staffStatus != 0) 4 else 5
                    }
                    // toString on the nullable name turns a missing companyInfo or name into the
                    // text null.
                    HrUserManager.userInfo.companyName =
                        (target as JoinCompanyActivity).companyInfo?.name.toString()
                    // The token is saved before the job-posting screen starts, and the join screen
                    // stays on the back stack.
                    HrUserManager.saveToken(resp.token)
                    val intent = Intent(target, PostJobActivity::class.java)
                    target.startActivity(intent)
                }
            }
            2 -> {
                val companyName = input as String
                UpperLimitTipDialog(target as JoinCompanyActivity, companyName).show()
            }
            3 -> {
                input as View
                MoreOperationDialog(target as JoinCompanyActivity).show()
            }
            4 -> {
                input as View
                (target as JoinCompanyActivity).finish()
            }
            else -> {
                // In this mode target must be a no-argument function; the view is cast but not
                // used.
                input as View
                (target as (() -> Unit)).invoke()
            }
        }
    }
}
