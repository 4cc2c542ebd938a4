/*
 * Adapts a two-string callback into a verify-code request for a fixed phone and area code.
 */
package com.quavoro.hr.user.ui.login

class GetVerifyCodeAction(
    private val activity: HrLoginActivity,
    private val phone: String,
    private val areaCode: String
) : (String, String) -> Unit {
    override fun invoke(randStr: String, ticket: String) {
        // The area code is passed as appId.
        activity.viewModel.getVerifyCode(phone = phone, ticket = ticket, appId = areaCode, randstr = randStr)
    }
}
