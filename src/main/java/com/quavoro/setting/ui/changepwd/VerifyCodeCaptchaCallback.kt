/*
 * Runs after a captcha is solved: it requests a password-purpose SMS code for the activity's area
 * code and mobile, passing the captcha's randStr and ticket plus a nonce from the current date
 * time.
 */
package com.quavoro.setting.ui.changepwd

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.utils.saveVerifyCodeTime
import com.quavoro.setting.api.settingServers
import kotlin.coroutines.EmptyCoroutineContext

class VerifyCodeCaptchaCallback(private val activity: ChangePwdActivity) :
    Function2<String, String, Unit> {

    override fun invoke(randStr: String, ticket: String) {
        activity.viewModel.run {
            val areaCode = activity.countryCodeLazy.value
            val mobile = activity.phoneLazy.value
            val nonce = EncryptUtils.currentDateTime()
            viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                // If the response carries no code, no send time is saved and
                // verifyResult is not set.
                settingServers.getTelCode(nonce, areaCode, mobile, null, "pwd", randStr, ticket).msg?.let {
                    // Records when the code was sent, keyed by channel, area code and mobile.
                    saveVerifyCodeTime("mobile", areaCode, mobile, it)
                    verifyResult.value = it
                }
            }.apply {
                // The job is built lazily so the error and progress handlers attach before start()
                // runs it.
                onError { showErrorToast(it) }
                onProgress(this)
            }.start()
        }
    }
}
