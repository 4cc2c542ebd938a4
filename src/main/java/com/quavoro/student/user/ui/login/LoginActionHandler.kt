/*
 * Routes login-screen events to one branch per action number fixed at construction. The target is
 * the login activity in every branch except the else branch, where it is a privacy-check view
 * binding. The argument's type depends on the action: a View for clicks, a String or nullable
 * String for verify-code navigation, a nullable guide response after login, and a String/Int Pair
 * for mobile binding. Each branch casts the argument first, so a mismatched argument throws
 * ClassCastException. Actions that need the agreement ticked open a privacy dialog and pass a
 * callback with a sub-code. Any number outside 0..15 falls into the else branch.
 */
package com.quavoro.student.user.ui.login

import android.app.Activity
import android.view.View
import com.quavoro.baselibrary.router.navigateTo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserViewCheckPrivacyBinding
import com.quavoro.student.user.ui.bind.BindMobileActivity
import com.quavoro.student.user.ui.findpassword.FindPasswordActivity
import com.quavoro.student.user.utils.jumpOnLoginSuccess
import com.quavoro.student.user_export.GuideDataResponse
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class LoginActionHandler(
    private val target: Any,
    private val action: Int
) : (Any?) -> Unit {
    
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> { // Tourist
                p1 as View
                val activity = target as LoginActivity
                ServiceManager.get(JobService::class)?.gotoTouristMainAct(activity)
                activity.finish()
            }
            1 -> { // Mode switch
                p1 as View
                val activity = target as LoginActivity
                // The event is chosen from the mode after the flip, so switching from 1 to 0 logs
                // sxs_1000026.
                activity.mode = if (activity.mode == 0) 1 else 0
                if (activity.mode == 0) {
                    DAHelper.addEvent("sxsdly", "Login", "sxs_1000026")
                } else {
                    DAHelper.addEvent("sxsdly", "Login", "sxs_1000028")
                }
            }
            2 -> { // Forgot password
                p1 as View
                val activity = target as LoginActivity
                FindPasswordActivity.start(activity)
                DAHelper.addEvent("sxsdly", "Login", "sxs_1000029")
            }
            3 -> { // Clear mobile
                p1 as View
                val activity = target as LoginActivity
                // editText2 is the field SendVerifyCodeAction reads as the mobile number.
                activity.getBinding().editText2.setText("")
            }
            4 -> { // Clear input
                p1 as View
                val activity = target as LoginActivity
                activity.getBinding().editText.setText("")
            }
            5 -> { // Toggle check state
                p1 as View
                val activity = target as LoginActivity
                activity.getBinding().checkedTextView.toggle()
            }
            6 -> { // Login action
                p1 as View
                val activity = target as LoginActivity
                // The keyboard is hidden whichever path follows, whether the dialog or the login
                // call.
                hideSoftInput(activity)
                if (activity.isAgreementChecked().not()) {
                    // PrivacyCheckCallback gets sub-code 1, and the direct login call runs only
                    // when the agreement is already ticked.
                    activity.showCheckAuthPrivacyDialog(PrivacyCheckCallback(activity, 1))
                } else {
                    LoginActivity.onLoginClick(activity)
                }
            }
            7 -> { // Enterprise login
                p1 as View
                val activity = target as LoginActivity
                ServiceManager.get(HrLoginService::class)?.goLogin(activity)
                // The transition is set before finish() so that the close uses these animations.
                activity.overridePendingTransition(R.anim.common_activity_enter_anim, R.anim.common_activity_exit_anim)
                activity.finish()
                // finish() only schedules the close, so the mode is still readable here to pick
                // the page name.
                DAHelper.addEvent(
                    if (activity.mode == 0) "yzmdl" else "mmdl",
                    "Login", "hr_1000000"
                )
            }
            8 -> { // Navigate to verify code
                // A non-null String is required here, and the call passes false, while action 9
                // passes true.
                p1 as String
                val activity = target as LoginActivity
                activity.navigateToVerifyCode(p1, false)
            }
            9 -> { // Navigate to verify code
                // A null argument makes this branch do nothing.
                p1 as String?
                val activity = target as LoginActivity
                p1?.let { activity.navigateToVerifyCode(it, true) }
            }
            10 -> { // Choose area
                p1 as View
                DAHelper.addEvent("sxsdly", "Login", "sxs_1000024")
                val activity = target as LoginActivity
                // Request code 456 is used, and RESULT_OK is given as the code to match, so other
                // result codes leave countryCode unchanged.
                Router.with(activity)
                    .navigateTo("ChooseArea")
                    .requestCode(456)
                    .forwardForIntentAndResultCodeMatch(
                        Activity.RESULT_OK, ChooseAreaResultHandler(activity)
                    )
            }
            11 -> { // QQ authorize
                p1 as View
                val activity = target as LoginActivity
                if (activity.isAgreementChecked().not()) {
                    // The sub-codes used are 1 for QQ, 2 for Weibo and 0 for WeChat, which differ
                    // from OneLoginHelper's pendingAction numbering.
                    activity.showCheckAuthPrivacyDialog(PrivacyAgreementCallback(activity, 1))
                } else {
                    LoginActivity.authorizeQQ(activity)
                }
            }
            12 -> { // Weibo authorize
                p1 as View
                val activity = target as LoginActivity
                if (activity.isAgreementChecked().not()) {
                    activity.showCheckAuthPrivacyDialog(PrivacyAgreementCallback(activity, 2))
                } else {
                    LoginActivity.authorizeWeibo(activity)
                }
            }
            13 -> { // WeChat authorize
                p1 as View
                val activity = target as LoginActivity
                if (activity.isAgreementChecked().not()) {
                    activity.showCheckAuthPrivacyDialog(PrivacyAgreementCallback(activity, 0))
                } else {
                    LoginActivity.authorizeWeChat(activity)
                }
            }
            14 -> { // Jump on login success
                p1 as GuideDataResponse?
                val activity = target as LoginActivity
                // A null guide response is passed on as is, and GuideDataCallback gets sub-code 0.
                jumpOnLoginSuccess(activity, p1, GuideDataCallback(activity, 0))
            }
            15 -> { // Go to bind mobile
                // start() takes the pair's Int (second) before its String (first).
                p1 as Pair<String, Int>
                BindMobileActivity.start(p1.second, p1.first, target as LoginActivity)
            }
            else -> { // Hide privacy check view
                // Only this branch treats target as a binding rather than an activity.
                p1 as View
                (target as StuUserViewCheckPrivacyBinding).root.visibility = View.GONE
            }
        }
    }
    
}
