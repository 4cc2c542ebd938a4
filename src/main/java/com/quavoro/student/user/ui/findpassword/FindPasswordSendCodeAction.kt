/*
 * Starts a code request when invoked: index 0 sends codeEditText's trimmed text straight to the
 * e-mail request, and every other index shows the captcha dialog, whose callback makes the SMS
 * request.
 */
package com.quavoro.student.user.ui.findpassword

import com.quavoro.baselibrary.dialog.VerificationCodeDialog

class FindPasswordSendCodeAction(
    private val activity: FindPasswordActivity,
    private val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                activity.viewModel.getVerifyCode(activity.viewBinding.codeEditText.text.toString().trim())
            }
            else -> {
                VerificationCodeDialog.show2(activity, FindPasswordCaptchaCallback(activity))
            }
        }
    }
}
