package com.quavoro.setting.ui.changepwd

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.utils.saveVerifyCodeTime
import com.quavoro.student.user_export.StudentAuthService
import kotlin.coroutines.EmptyCoroutineContext

class VerifyCodeCaptchaCallback(private val activity: ChangePwdActivity) :
    Function2<String, String, Unit> {

    /**
     * Called with the captcha result; randStr and ticket are passed unchanged to the verify-code
     * request.
     */
    override fun invoke(randStr: String, ticket: String) {
        activity.viewModel.run {
            val areaCode = activity.phoneLazy.value
            val mobile = activity.countryCodeLazy.value
            // The nonce is taken once, before the coroutine starts.
            val nonce = EncryptUtils.currentDateTime()
            viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                // If the auth service or its response is null, no send time is saved and
                // verifyResult is not set.
                StudentAuthService.get()?.getVerifyCode(
                    nonce = nonce,
                    areaCode = areaCode,
                    mobile = mobile,
                    email = null,
                    scene = "pwd",
                    verify_randstr = randStr,
                    verify_ticket = ticket,
                    verify_captcha_app_id = null
                )?.let {
                    saveVerifyCodeTime("mobile", areaCode, mobile, it)
                    verifyResult.value = it
                }
            }.apply {
                // A failure only shows a toast and leaves verifyResult unchanged.
                errorHandlers.add { showErrorToast(it) }
            }.onProgress().start()
        }
    }
}
