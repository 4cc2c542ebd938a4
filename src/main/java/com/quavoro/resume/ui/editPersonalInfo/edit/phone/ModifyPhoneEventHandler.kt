/*
 * Dispatches the phone-change screen's UI callbacks by the index fixed at construction. Index 0
 * closes the activity, 1 and 2 open the verification-code screen through the activity's result
 * launcher, 3 applies an area code returned in an Intent, and any other index clears the phone
 * input. The activity argument is typed Any and cast in each branch, so the caller must pass the
 * object that branch expects.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone

import android.content.Intent
import android.view.View

import com.quavoro.resume.databinding.ResumeActivityModifyPhoneBinding
import com.quavoro.student.user.ui.verify.VerifyCodeActivity

/**
 * 修改手机号页面的各类回调：0 返回，1/2 跳转验证码页，3 选择区号结果，其余为清空输入
 */
class ModifyPhoneEventHandler(
    private val activity: Any,
    private val index: Int
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                value as View
                activity as ModifyPhoneActivity
                activity.finish()
            }
            1 -> {
                // A null random string ends the call without navigating.
                val randStr = value as String? ?: return
                activity as ModifyPhoneActivity
                val intent = VerifyCodeActivity.createIntent(
                    activity,
                    6,
                    0,
                    activity.phone,
                    activity.areaCode,
                    randStr,
                    null
                )
                activity.resultLauncher.launch(intent)
            }
            2 -> {
                // Here the value is cast as non-null, so a null value throws a cast exception
                // instead of returning.
                val randStr = value as String
                activity as ModifyPhoneActivity
                val intent = VerifyCodeActivity.createIntent(
                    activity,
                    6,
                    0,
                    activity.phone,
                    activity.areaCode,
                    randStr,
                    null
                )
                activity.resultLauncher.launch(intent)
            }
            3 -> {
                val result = value as Intent
                activity as ModifyPhoneActivity
                // If the returned Intent lacks key_result_code, the current area code is kept, and
                // the label is refreshed either way.
                val resultCode = result.getStringExtra("key_result_code")
                activity.areaCode = resultCode ?: activity.areaCode
                activity.binding.textOne.text = activity.areaCode
            }
            else -> {
                value as View
                // In this branch the activity argument must be the view binding, not the activity;
                // the View cast only checks the argument type.
                activity as ResumeActivityModifyPhoneBinding
                activity.phoneInput.text = null
            }
        }
    }

}
