/*
 * Runs one of eight change-password screen behaviours, selected by the index fixed at
 * construction. Index 0 validates the typed passwords and hands them to the view model, and
 * indexes 1 and 4 report success and close the activity. Indexes 2 and 3 pass a string to the
 * activity's sendVerifyCode, and the rest put keyboard focus on one field. The argument is cast
 * per case (View, String or Boolean), so pairing an index with the wrong kind of argument throws
 * ClassCastException.
 */
package com.quavoro.setting.ui.changepwd

import android.app.Activity
import android.view.View
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.utils.checkCachedVerifyCode

// Dispatches the activity's click and result callbacks by index.
class ChangePwdCallback(private val activity: ChangePwdActivity,
                        private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val view = p1 as View
                activity.hideSoftInput()
                val inputOldPassword =
                    activity.binding.oldPasswordInput.text.trim().toString()
                // Only the trimmed old password is length-checked; for example "abc12" (5
                // characters) shows the toast and stops before the view model is called.
                if (inputOldPassword.length < 6 || inputOldPassword.length > 16) {
                    activity.showToast("请输入6-16位密码")
                    return
                }
                val inputNewPassword =
                    activity.binding.newPasswordInput.text.trim().toString()
                if (inputOldPassword != inputNewPassword) {
                    activity.showToast("确认密码错误，请输入相同的密码")
                } else {
                    val inputConfirmPassword =
                        activity.binding.confirmPasswordInput.text.trim().toString()
                    activity.viewModel.changePassword(
                        inputOldPassword, inputNewPassword, inputConfirmPassword
                    )
                }
            }
            1 -> {
                val msg = p1 as String
                activity.showToast("设置成功")
                activity.finish()
            }
            2 -> {
                val s = p1 as String
                activity.sendVerifyCode(s, false)
            }
            3 -> {
                // Unlike case 2, a null string is tolerated here and simply ignored.
                val s = p1 as String?
                if (s != null) {
                    activity.sendVerifyCode(s, true)
                }
            }
            4 -> {
                // A null or false result does nothing, so the screen stays open.
                val success = p1 as Boolean?
                if (success == true) {
                    activity.showToast("修改成功")
                    // RESULT_OK is set only outside changeMode; in changeMode the activity
                    // finishes without setting a result.
                    if (!activity.changeMode) {
                        activity.setResult(Activity.RESULT_OK)
                    }
                    activity.finish()
                }
            }
            5 -> {
                val view = p1 as View
                // A new index-2 instance is the callback that receives the string, and the
                // ChangePwdIntentReader call runs only when checkCachedVerifyCode invokes the
                // lambda.
                checkCachedVerifyCode(
                    "mobile", activity.phoneLazy.value, activity.countryCodeLazy.value,
                    ChangePwdCallback(activity, 2),
                    { ChangePwdIntentReader(activity, 1).invoke() }
                )
            }
            6 -> {
                val view = p1 as View
                showSoftInput(0, activity.binding.confirmPasswordInput)
            }
            7 -> {
                val view = p1 as View
                showSoftInput(0, activity.binding.oldPasswordInput)
            }
            else -> {
                // Every index other than 0–7 lands here, including negative ones.
                val view = p1 as View
                showSoftInput(0, activity.binding.newPasswordInput)
            }
        }
    }

}
