/*
 * Callback for a finished captcha: it passes the captcha's two strings, together with the
 * activity's area code, mode, account and platform, to the view model's getVerifyCode request.
 */
package com.quavoro.student.user.ui.verify

class CaptchaVerifiedAction(
    val activity: VerifyCodeActivity,
    val branch: Int
) : (String, String) -> Unit {

    override fun invoke(randStr: String, ticket: String) {
        // The two calls differ only in the last argument: true for branch 0 and false for any
        // other branch.
        when (branch) {
            0 -> activity.viewModel.getVerifyCode(
                activity.areaCode,
                activity.mode,
                activity.account,
                activity.platform,
                randStr,
                ticket,
                true
            )
            else -> activity.viewModel.getVerifyCode(
                activity.areaCode,
                activity.mode,
                activity.account,
                activity.platform,
                randStr,
                ticket,
                false
            )
        }
    }
}
