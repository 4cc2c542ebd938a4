/*
 * Dispatches the modify-phone screen's events by the eventId fixed at construction, so each
 * instance handles one event. 0 submits the change, 1 opens area selection, 2 opens the captcha
 * dialog, 3 stores the sent-code result, 4 toggles the send button and 5 closes on success. Event
 * 0 depends on the string that event 3 stores.
 */
package com.quavoro.setting.ui.modifyphone

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.baselibrary.router.appPath
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.setting.api.settingServers
import com.xiaojinzi.component.impl.Router

class ModifyPhoneEventHandler(private val activity: ModifyPhoneActivity, private val eventId: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (eventId) {
            0 -> {
                val binding = activity.binding
                // The phone number comes from codeInput and the code from phoneInput; trimming
                // rejects input that is only whitespace.
                val phone = binding.codeInput.text.trim().toString()
                if (phone.isBlank()) {
                    activity.showToast("请输入手机号")
                    return
                }
                val code = binding.phoneInput.text.trim().toString()
                if (code.isBlank()) {
                    activity.showToast("请输入验证码")
                    return
                }
                // Set by event 3 and empty until a code has been sent, so the user must request
                // one first.
                val token = activity.phoneNumber
                if (token.isNullOrEmpty()) {
                    activity.showToast("请重新获取验证码")
                    return
                }
                val countryCode = activity.countryCode

                val viewModel = activity.viewModel
                viewModel.viewModelScope.launchCatch(onError = {
                    viewModel.showErrorToast(it)
                    viewModel.savePhoneSuccess.value = false
                }) {
                    settingServers.changeTel(countryCode, phone, token, code)
                    // Set to true only after changeTel returns without throwing.
                    viewModel.savePhoneSuccess.value = true
                }
            }

            // The picked area comes back through a handler with eventId 6, which falls into the
            // else branch.
            1 -> {
                //选择地区号
                Router.with(activity)
                    .appPath("ChooseArea")
                    .requestCode(456)
                    .forwardForIntentAndResultCodeMatch(callback = ModifyPhoneEventHandler(activity, 6))
            }

            2 -> {
                val phone = activity.binding.codeInput.text.trim().toString()
                if (phone.isBlank()) {
                    activity.showToast("请输入手机号")
                    return
                }
                // A passed captcha reaches CaptchaVerifiedHandler, which requests the code for
                // this phone.
                VerificationCodeDialog(activity, CaptchaVerifiedHandler(activity, phone)).show()
            }

            3 -> {
                // A null result re-enables the send button so the user can retry; a string is kept
                // as the token that event 0 needs.
                if (p1 == null) {
                    activity.binding.sendCodeText.isEnabled = true
                    return
                }
                activity.showToast("验证码发送成功")
                activity.phoneNumber = p1 as String
            }

            4 -> {
                if (p1 != null) {
                    activity.binding.sendCodeText.isEnabled = p1 as Boolean
                }
            }

            5 -> {
                if (p1 != null && p1 == true) {
                    activity.showToast("修改成功")
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            else -> {
                // Any other id, including 6, expects an Intent; a missing "key_result_code" extra
                // keeps the current country code.
                p1 as Intent
                activity.countryCode = p1.getStringExtra("key_result_code") ?: activity.countryCode
                activity.binding.tipText.text = activity.countryCode
            }
        }
    }
}
