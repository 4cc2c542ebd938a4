/*
 * Sends the captcha's randStr and ticket, with countryCode and the trimmed phone, to the view
 * model's SMS code request.
 */
package com.quavoro.student.user.ui.findpassword

class FindPasswordCaptchaCallback(
    private val activity: FindPasswordActivity
) : (String, String) -> Unit {
    override fun invoke(randStr: String, ticket: String) {
        activity.viewModel.getVerifyCode(activity.countryCode, activity.viewBinding.phoneEditText.text.toString().trim(), randStr, ticket)
    }
}
