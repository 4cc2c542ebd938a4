/*
 * Receives a randStr and ticket pair and asks the view model for a verification code for the
 * stored area code and number, tagged with tag.
 */
package com.quavoro.setting.ui.account

import com.quavoro.setting.model.AccountSettingModel

class AccountVerifyCodeCallback(
    val activity: AccountSettingActivity,
    val settingModel: AccountSettingModel,
    val tag: String
) : Function2<Any?, Any?, Unit> {
    override fun invoke(value: Any?, p: Any?) {
        val randStr = (value as kotlin.String)
        val ticket = (p as kotlin.String)
        activity.viewModel.getVerifyCode(settingModel.areaCode, settingModel.current, tag, randStr, ticket)
    }
}
