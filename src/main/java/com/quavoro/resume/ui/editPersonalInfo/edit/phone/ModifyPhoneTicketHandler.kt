/*
 * Requests a verification code once a random string and ticket are supplied. It reads the area
 * code and phone from the activity, calls the auth service in the view model's scope, records the
 * send time and stores the result in the view model's LiveData.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone

import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.user.utils.saveVerifyCodeTime
import com.quavoro.student.user_export.StudentAuthService

/**
 * 拿到验证码
 */
class ModifyPhoneTicketHandler(
        private val activity: ModifyPhoneActivity
) : (String, String) -> Unit {
    override fun invoke(randStr: String, ticket: String) {
        activity.viewModel.apply {
            // Both values are read before launching, so the request uses what the activity holds
            // at invocation time.
            val areaCode = activity.areaCode
            val mobile = activity.phone
            val time = EncryptUtils.currentDateTime()
            viewModelScope.launchCatch(onError = { throwable ->
                showErrorToast(throwable)
            }) {
                // If getService() returns null, the null result is still passed to
                // saveVerifyCodeTime and posted; exceptions thrown in this block go to
                // showErrorToast.
                val verifyCodeResult = StudentAuthService.getService()?.getVerifyCode(
                    time, areaCode, mobile, null, "mod_resume", randStr, ticket, null
                )
                saveVerifyCodeTime("mobile", areaCode, mobile, verifyCodeResult)
                this@apply.verifyCodeResult.value = verifyCodeResult
            }
        }
    }
}
