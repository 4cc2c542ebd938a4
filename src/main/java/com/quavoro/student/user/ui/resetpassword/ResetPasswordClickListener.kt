/*
 * Handles the reset-password submit click by checking that both entered passwords match and have 6
 * to 16 characters, showing a toast and stopping at the first failure. Only input that passes both
 * checks is sent to the activity's view model, with the area code, account and verify code.
 */
package com.quavoro.student.user.ui.resetpassword

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.databinding.StuUserActivityResetPasswordBinding

internal class ResetPasswordClickListener(
    private val binding: StuUserActivityResetPasswordBinding,
    private val activity: ResetPasswordActivity,
): View.OnClickListener{

    override fun onClick(view: View) {
        // 检查密码是否合法
        val password = binding.editText.text.toString()
        // 检查第二个密码是否和第一个一致
        if(password != binding.editText2.text.toString()){
            activity.showToast("密码不一致，请重新输入")
            return
        }
        // 检查密码长度
        if(password.length !in 6..16){
            activity.showToast("请输入6-16位新密码")
            return
        }
        // 修改密码
        activity.viewModel.resetPassword(
            areaCode = activity.lazyThird.value,
            account = activity.lazyFirst.value,
            verifyCode = activity.lazySecond.value,
            newPassword = password
        )
        // DA
        DAHelper.addEvent("czmm", "Login", "sxs_1000038")
    }

}
