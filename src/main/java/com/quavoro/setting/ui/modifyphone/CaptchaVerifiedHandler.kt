/*
 * Once a captcha is passed, requests an SMS code for the phone and starts a resend countdown.
 * Given to VerificationCodeDialog as its (randStr, ticket) callback, it publishes the server
 * message in verifyCodeData and emits ticks into countDownFlow.
 */
package com.quavoro.setting.ui.modifyphone

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.ui.CountDown
import com.quavoro.setting.ui.CountDownState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptchaVerifiedHandler(private val activity: ModifyPhoneActivity, private val  phone: String) :
    (String, String) -> Unit {
    override fun invoke(randStr: String, ticket: String) {
        val countryCode = activity.countryCode

        val viewModel = activity.viewModel

        // Reset before each request so an earlier failure is not still shown; the error block sets
        // it back to true.
        viewModel.verifyCodeFailed.value = false
        viewModel.viewModelScope.launchCatch(onError = {
            viewModel.showErrorToast(it)
            viewModel.verifyCodeFailed.value = true
        }) {
            val adkey = EncryptUtils.currentDateTime()
            val verifyCode = settingServers.getTelCode(
                adkey,
                countryCode,
                phone,
                null,
                "mod",
                randStr,
                ticket
            ).msg
            viewModel.verifyCodeData.value = verifyCode
            // The countdown is 60 seconds for "+86" and 180 for any other country code.
            val timing = if (countryCode == "+86") {
                60
            } else {
                180
            }
            // Cancel the previous countdown so two loops never emit into the same flow.
            viewModel.countDownJob?.cancel()
            viewModel.countDownJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                // START carries the full length, then TIMING counts down from timing to 1 a second
                // apart, then END carries 0; for 60, the ticks read 60 down to 1.
                viewModel.countDownFlow.emit(CountDown(CountDownState.START, timing))
                (0 until timing).forEach { i ->
                    viewModel.countDownFlow.emit(CountDown(CountDownState.TIMING, timing - i))
                    delay(1000L)
                }
                viewModel.countDownFlow.emit(CountDown(CountDownState.END, 0))
            }
        }
    }
}
