/*
 * Single-argument observer whose branch decides how it reads the incoming value on the verify-code
 * screen. Branch 0 treats the value as a verified code and acts on it by activity.mode. Branch 1
 * drives the resend controls from countdown states, and branch 2 shows a hint message. Branch 3
 * continues after login, branch 4 opens account selection, and any other branch opens the service
 * page. A null value does nothing in branches 0, 1, 2 and 4.
 */
package com.quavoro.student.user.ui.verify

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.quavoro.baselibrary.extension.toArrayList
import com.quavoro.student.user.ui.account.AccountSelectionActivity
import com.quavoro.student.user.ui.resetpassword.ResetPasswordActivity
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user.utils.jumpOnLoginSuccess
import com.quavoro.student.user_export.GuideDataResponse
import com.xiaojinzi.component.impl.Router

class VerifyResultHandler(
    val activity: VerifyCodeActivity,
    val branch: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The cast must match the branch; a value of another type throws
                // ClassCastException.
                val result = value as String?
                if (result != null) {
                    // Modes not listed here, such as 0 or 2, do nothing with the verified code.
                    when (activity.mode) {
                        3 -> activity.viewModel.bindMobileMerge(
                            activity.platform ?: "",
                            activity.areaCode,
                            activity.account,
                            result
                        )
                        4 -> activity.viewModel.bindMobile(
                            activity.areaCode,
                            activity.account,
                            result
                        )
                        1 -> {
                            // 重置密码验证成功后，用于携带验证码跳转
                            if (StudentUserManager.isLoggedIn) {
                                activity.setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("key_result_verify_code", result)
                                })
                            } else {
                                // 没有登录，直接跳转到重置密码界面
                                val account = activity.account
                                val areaCode = activity.areaCode
                                activity.startActivity(Intent(activity, ResetPasswordActivity::class.java).apply {
                                    putExtra("key_account", account)
                                    putExtra("key_verify_code", result)
                                    putExtra("key_area_code", areaCode)
                                })
                            }
                            // Finishes in both cases, so a result set above is delivered to the
                            // calling screen.
                            activity.finish()
                        }
                        6 -> {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                        // CLEAR_TOP with SINGLE_TOP brings an existing settings screen in the back
                        // stack to the front instead of stacking a new one.
                        5 -> {
                            // 修改手机号，携带结果返回上一页面
                            Router.with(activity)
                                .host("setting")
                                .path("account_setting")
                                .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putString("verifyCode", result)
                                .afterStartActivityAction {
                                    // Finishes only after the settings screen has been started, so
                                    // the code has already been handed over in the verifyCode
                                    // extra.
                                    activity.finish()
                                }
                                .forward()
                        }
                    }
                }
            }
            1 -> {
                val countDown = value as VerifyCodeViewModel.CountDownState?
                if (countDown != null) {
                    when (countDown) {
                        is VerifyCodeViewModel.CountDownState.CountDown -> {
                            // While counting down, both resend controls are disabled and textView2
                            // shows the remaining time, for example 重新发送(42s) when seconds is 42.
                            activity.viewBinding.textView2.isEnabled = false
                            activity.viewBinding.textView3.isEnabled = false
                            activity.viewBinding.textView2.text = "重新发送(${countDown.seconds}s)"
                        }
                        is VerifyCodeViewModel.CountDownState.End -> {
                            activity.viewBinding.textView2.isEnabled = true
                            activity.viewBinding.textView3.isEnabled = true
                            activity.viewBinding.textView2.text = "重新发送"
                            // When the countdown ends, textView3 is shown if it is not already
                            // visible, except when type is 1, where its visibility is left as it
                            // is.
                            if (activity.viewBinding.textView3.visibility != View.VISIBLE && activity.type != 1) {
                                activity.viewBinding.textView3.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            2 -> {
                val message = value as String?
                if (message != null) {
                    activity.showSendHint(message, true)
                }
            }
            3 -> {
                // Unlike the other branches, this one does not filter out null and passes it on to
                // jumpOnLoginSuccess.
                val guideData = value as GuideDataResponse?
                jumpOnLoginSuccess(activity, guideData, GuideDismissCallback(activity, 1))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val accounts = value as List<Parcelable>?
                val toArrayList = if (accounts != null) {
                    // Converted to an ArrayList because putParcelableArrayListExtra takes that
                    // type.
                    accounts.toArrayList()
                } else {
                    return
                }
                activity.startActivity(Intent(activity, AccountSelectionActivity::class.java).apply {
                    putParcelableArrayListExtra("accounts", toArrayList)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                // This screen closes once account selection has been launched.
                activity.finish()
            }
            else -> {
                // Fallback for any branch below 0 or above 4: it opens the service page and leaves
                // this screen open.
                Router.with(activity)
                    .host("other")
                    .path("service")
                    .forward()
            }
        }
    }
}
