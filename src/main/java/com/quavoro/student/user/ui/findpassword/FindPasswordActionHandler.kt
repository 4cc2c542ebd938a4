/*
 * Routes the find-password screen's clicks and results to one action, chosen by actionIndex each
 * time the handler is invoked. Handlers built here chain: index 3 registers a handler with index 5
 * for the area result, and index 4 hands checkCachedVerifyCode a handler with index 6 or 1 plus a
 * FindPasswordSendCodeAction. All state read or changed lives on the activity.
 */
package com.quavoro.student.user.ui.findpassword

import android.app.Activity
import android.content.Intent
import com.quavoro.baselibrary.router.appPath
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.user.utils.checkCachedVerifyCode
import com.xiaojinzi.component.impl.Router

// Shared callback for the activity's clicks and results, selected by actionIndex
class FindPasswordActionHandler(
    private val activity: FindPasswordActivity,
    private val actionIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionIndex) {
            0 -> {
                // Only this index accepts null, and then it does nothing; indexes 1 and 6 cast to
                // a non-null String.
                val code = value as String?
                if (code != null) {
                    activity.goToVerifyCode(code, true)
                }
            }
            1 -> {
                activity.goToVerifyCode(value as String, false)
            }
            2 -> {
                // Any mode other than 0 becomes 0, and 0 becomes 1; the event below is chosen by
                // the new mode.
                activity.setVerifyMode(if (activity.verifyMode != 0) 0 else 1)
                if (activity.verifyMode == 0) {
                    DAHelper.addEvent(activity.getSceneCode(), "Login", "sxs_1000032")
                } else {
                    DAHelper.addEvent(activity.getSceneCode(), "Login", "sxs_1000035")
                }
            }
            3 -> {
                DAHelper.addEvent(activity.getSceneCode(), "Login", "sxs_1000034")
                // On RESULT_OK the returned Intent goes to a new handler with index 5.
                Router.with(activity).appPath("ChooseArea").requestCode(456).forwardForIntentAndResultCodeMatch(Activity.RESULT_OK, FindPasswordActionHandler(activity, 5))
            }
            4 -> {
                // Mode 0 reads the phone field; any other mode uses codeEditText's text as the
                // e-mail address.
                if (activity.verifyMode == 0) {
                    // A cached code goes to handler 6; otherwise send action 1 opens the captcha.
                    checkCachedVerifyCode("mobile", activity.countryCode, activity.viewBinding.phoneEditText.text.toString().trim(), FindPasswordActionHandler(activity, 6), FindPasswordSendCodeAction(activity, 1))
                } else {
                    // In e-mail mode send action 0 skips the captcha.
                    checkCachedVerifyCode("email", null, activity.viewBinding.codeEditText.text.toString().trim(), FindPasswordActionHandler(activity, 1), FindPasswordSendCodeAction(activity, 0))
                }
                if (activity.verifyMode == 0) {
                    DAHelper.addEvent(activity.getSceneCode(), "Login", "sxs_1000033")
                } else {
                    DAHelper.addEvent(activity.getSceneCode(), "Login", "sxs_1000036")
                }
            }
            5 -> {
                // A missing key_result_code extra keeps the previous countryCode.
                activity.countryCode = (value as Intent).getStringExtra("key_result_code") ?: activity.countryCode
                activity.viewBinding.sendCodeTextView.text = activity.countryCode
            }
            else -> {
                // Index 6 lands here and behaves like index 1.
                activity.goToVerifyCode(value as String, false)
            }
        }
    }
}
