/*
 * Turns view model updates and clicks on the verification-code screen into view changes,
 * navigation or dialogs. Each instance is bound to the activity and one event constant when built,
 * and invoke runs only that constant's branch with the value it gets.
 */
package com.quavoro.hr.user.ui.verify

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.hr.user.utlis.routeByUserStatus
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.xiaojinzi.component.impl.Router

const val VERIFY_COUNTDOWN_TIME_MUM = 0
const val VERIFY_COUNTDOWN_USER_INFO = 1
const val VERIFY_COUNTDOWN_ERROR = 2
const val VERIFY_COUNTDOWN_RESEND = 3
const val VERIFY_COUNTDOWN_BACK = 4
const val VERIFY_COUNTDOWN_TIP = 5
const val VERIFY_COUNTDOWN_SERVICE = 6
const val VERIFY_COUNTDOWN_STARTED = 7
const val VERIFY_COUNTDOWN_FINISHED = 8

/**
 * The constants 0 to 8 select a branch. 3 (RESEND) and any value not listed run the else branch.
 */
class HrVerifyCodeEventHandler(
    private val activity: HrVerifyCodeActivity,
    private val eventType: Int
) : (Any?) -> Unit {
    override fun invoke(evt: Any?) {
        when(eventType){
             VERIFY_COUNTDOWN_TIME_MUM -> {
                // A null value appears as the text "null" inside the label.
                val time = evt as Int?
                activity.viewBinding.phoneText.text = "重新发送($time"+"s)"
            }

            VERIFY_COUNTDOWN_USER_INFO -> {
                // Null user info returns here, so no routing happens.
                val userInfoModel = evt as HrLoginUserInfoModel? ?: return
                activity.routeByUserStatus(userInfoModel)
            }

            VERIFY_COUNTDOWN_ERROR -> {
                activity.viewBinding.codeInput.let {
                    // The event value is ignored. The flag is set and the view is redrawn so that
                    // the error state shows.
                    it.showError = true
                    it.invalidate()
                }
            }
            VERIFY_COUNTDOWN_BACK -> {
                // Builds the same result as the activity's back-key callback.
                val intentResult = Intent().apply {
                    putExtra("key_countDown_time",activity.viewModel.countDownValue.value)
                    putExtra("key_tel",activity.account)
                }
                activity.setResult(Activity.RESULT_OK, intentResult)
                activity.finish()
            }
            VERIFY_COUNTDOWN_TIP -> {
                // Clears the typed digits first. REMIND_EVENT makes the captcha result request a
                // code with the flag set to true.
                activity.viewBinding.codeInput.setText("")
                VerificationCodeDialog.show2(activity, CaptchaResultCallback(activity,REMIND_EVENT))

            }
            VERIFY_COUNTDOWN_SERVICE -> {
                //在线客服
                Router.with(activity).host("other").path("service").forward()
            }
            VERIFY_COUNTDOWN_STARTED -> {
                val started = evt as Int?
                if (started == 1) {
                    activity.viewBinding.phoneText.apply {
                        isEnabled = false
                    }
                    activity.viewBinding.codeLayout.visibility = View.GONE
                }
            }
            VERIFY_COUNTDOWN_FINISHED -> {
                val finished = evt as Int?
                if (finished == 1) {
                    activity.viewBinding.phoneText.apply {
                        isEnabled = true
                        text = "重新获取验证码"
                    }
                    if(activity.viewBinding.codeLayout.visibility != View.VISIBLE){
                        activity.viewBinding.codeLayout.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                //重新获取验证码
                VerificationCodeDialog.show2(activity, CaptchaResultCallback(activity,NORMAL_EVENT))
            }
        }

    }
}
