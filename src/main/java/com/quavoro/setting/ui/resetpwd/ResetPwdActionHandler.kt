/*
 * Acts as one callback that dispatches on kind: 0 handles the reset button click, and any other
 * value handles a new reset result. The click path checks the two password fields before asking
 * the view model to reset the password.
 */
package com.quavoro.setting.ui.resetpwd

import android.view.View
import com.quavoro.ktutils.core.showToast

class ResetPwdActionHandler(activity: ResetPwdActivity, private val kind: Int) :
    ((Any?) -> Unit) {

    private var activity:ResetPwdActivity = activity

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                ::onClick0
            }

            else -> {
                ::onBindingChange0
            }
        }.invoke(p1)
    }

    private fun onClick0(p1: Any?) {
        p1 as View
        val password = activity.binding.newPasswordInput.text.trim().toString()
        if (password != activity.binding.confirmNewPasswordInput.text.trim().toString()) {
            activity.showToast("密码不一致，请重新输入")
        } else {
            val length = password.length
            // Both entries are trimmed first, so surrounding spaces don't count: " abc123 " has
            // length 6 and passes, while 17 characters shows the length toast.
            if (length in 6..16) {
                activity.viewModel.resetPassword(activity.areaCode, activity.account, password, activity.verifyCode)
            } else {
                activity.showToast("请输入6-16位新密码")
            }
        }
    }

    private fun onBindingChange0(p1: Any?) {
        p1 as String?
        activity.showToast("重置成功")
        activity.finish()
    }
}
