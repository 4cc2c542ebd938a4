/*
 * Handles the result of the verify-code screen: on RESULT_OK with a verify code extra, it switches
 * the change-password screen into a reset layout, hiding the tip and new-password row, attaching
 * text watchers to both inputs and routing the submit button to ResetPasswordClickListener with
 * that code.
 */
package com.quavoro.setting.ui.changepwd

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityChangePwdBinding

class ChangePwdResultCallback(
    private val binding: SetActivityChangePwdBinding,
    private val activity: ChangePwdActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val verifyCode = result.data?.getStringExtra("key_result_verify_code")
                ?: return
            binding.apply {
                titleBar.title = "设置密码"
                tipText.visibility = View.GONE
                newPasswordRow.visibility = View.GONE
                activity.binding.oldPasswordInput.addTextChangedListener(ChangePwdTextWatcher(activity))
                activity.binding.newPasswordInput.addTextChangedListener(ChangePwdTextWatcher(activity))
                submitButton.onClick(ResetPasswordClickListener(activity, verifyCode));
            }
        }
    }
}
