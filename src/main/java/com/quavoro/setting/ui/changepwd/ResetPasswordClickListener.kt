/*
 * Submits a password reset on click: both trimmed inputs must match and be 6 to 16 characters,
 * then the encoded password, the activity's area code and mobile, and the plain verify code go to
 * resetPassword, whose message lands in resetResult.
 */
package com.quavoro.setting.ui.changepwd

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.setting.api.settingServers

class ResetPasswordClickListener(
    private val activity: ChangePwdActivity,
    private val verifyCode: String
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.hideSoftInput()
        val oldPassword = activity.binding.oldPasswordInput.text.trim().toString()
        // Only the first input is length-checked; the equality test below covers the second.
        // Trimming comes first, so " abcdef " counts as 6 characters.
        if (oldPassword.length in 6..16) {
            val newPassword = activity.binding.newPasswordInput.text.trim().toString()
            if (oldPassword == newPassword) {
                activity.viewModel.run {
                    val areaCode = activity.countryCodeLazy.value
                    val mobile = activity.phoneLazy.value
                    viewModelScope.launchCatch(onError = {
                        showErrorToast(it)
                    }) {
                        // Failures show an error toast and leave resetResult unchanged.
                        resetResult.value = settingServers.resetPassword(
                            areaCode,
                            mobile,
                            EncryptUtils.encodeCodePoints(newPassword),
                            verifyCode
                        ).msg
                    }
                }
            } else {
                activity.showToast("确认密码错误，请输入相同的密码")
            }
        } else {
            activity.showToast("请输入6-16位密码")
        }
    }
}
