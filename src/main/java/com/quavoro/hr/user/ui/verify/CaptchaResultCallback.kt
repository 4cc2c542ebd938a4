/*
 * Takes the two results of the verification dialog and, when the screen has an account, asks the
 * view model for a new code with them. The event type only decides the boolean flag that is passed
 * along.
 */
package com.quavoro.hr.user.ui.verify

const val NORMAL_EVENT = 0
const val REMIND_EVENT = 1

/**
 * NORMAL_EVENT sends false and every other event type sends true. Both values must be non-null
 * Strings, or the casts throw.
 */
class CaptchaResultCallback(private val activity: HrVerifyCodeActivity, private val eventType: Int) : (Any?, Any?) -> Unit {
    override fun invoke(evt: Any?, evt1: Any?) {
        when (eventType) {
            NORMAL_EVENT -> {
                val randStr = evt as String
                val ticket = evt1 as String
                if (activity.account.isNotEmpty()) {
                    //再次获取验证码
                    activity.viewModel.getVerifyCode(activity.account,activity.areaCode, randStr, false, ticket)
                }
            }
            else -> {
                val randStr = evt as String
                val ticket = evt1 as String
                if (activity.account.isNotEmpty()) {
                    activity.viewModel.getVerifyCode(activity.account,activity.areaCode, randStr, true, ticket)
                }
            }
        }

    }
}
