/*
 * Starts mobile verification: stores label as the pending token, checks for a cached code on the
 * stored number, and reports value.
 */
package com.quavoro.setting.ui.account

import com.quavoro.student.user.utils.checkCachedVerifyCode

class AccountMobileVerifyAction(
    val activity: AccountSettingActivity,
    val label: String,
    val value: String
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        // Set first, before either callback can run.
        activity.pendingToken = label
        if (activity.viewModel.accountSetting.value != null) {
            val current = activity.viewModel.accountSetting.value
            if (current != null) {
                checkCachedVerifyCode("mobile", current.areaCode, current.current, com.quavoro.setting.ui.account.AccountSettingHandler(activity, 2), com.quavoro.setting.ui.account.VerificationCodeAction(activity, current, value))
            }
        }
        // The report runs even when no settings are loaded.
        AccountSettingActivity.reportAuthPlatform(activity, value, "sxs_1000409")
    }
}
