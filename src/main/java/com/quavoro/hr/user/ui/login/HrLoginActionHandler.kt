/*
 * Dispatches login-screen actions by a case index fixed at construction, so one class can serve as
 * several click or result callbacks. Each call reads or writes the activity's view binding, view
 * model and mode, or navigates through the service manager and the router. Case 8 builds a second
 * handler with index 3, so the area-code picker's result comes back through this same dispatch.
 */
package com.quavoro.hr.user.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.router.appPath
import com.quavoro.hr.user.R
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user.ui.verify.HrVerifyCodeActivity
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.vibrateDevice
import com.quavoro.student.user_export.StudentAuthService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class HrLoginActionHandler(
    private val activity: HrLoginActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        // The parameter is read only by case 3; the other cases ignore it.
        when (caseIndex) {
            0 -> {
                // Toggles the mode. The branch is chosen by the current mode, and its last
                // expression becomes the new mode: ModeMobile becomes ModeAccount, and anything
                // else becomes ModeMobile.
                activity.mode = when (activity.mode) {
                    HrLoginMode.ModeMobile -> {
                        // 切换密码登录
                        activity.viewBinding.clearCodeIcon.visibility = View.GONE
                        activity.viewBinding.accountLayout.visibility = View.VISIBLE
                        activity.viewBinding.passwordLayout.visibility = View.GONE
                        activity.viewBinding.codeLayout.visibility = View.VISIBLE
                        activity.viewBinding.agreementText.text = "密码登录"
                        activity.viewBinding.loginButton.text = "验证码登录"
                        activity.viewBinding.loginButton.helper.setNormalLeftDrawable(activity.getDrawable(R.drawable.hr_login_ic_code_login))
                        DAHelper.addEvent("dly", "Login", "hr_1000004")
                        HrLoginMode.ModeAccount
                    }
                    else -> {
                        DAHelper.addEvent("dly", "Login", "hr_1000006")
                        // 切换验证码登录
                        DAHelper.addEvent("yzmdl", "Login", "hr_1000001")
                        activity.viewBinding.clearCodeIcon.visibility = View.VISIBLE
                        activity.viewBinding.accountLayout.visibility = View.GONE
                        activity.viewBinding.passwordLayout.visibility = View.VISIBLE
                        activity.viewBinding.codeLayout.visibility = View.GONE
                        activity.viewBinding.agreementText.text = "HR登录"
                        activity.viewBinding.loginButton.text = "密码登录"
                        activity.viewBinding.loginButton.helper.setNormalLeftDrawable(activity.getDrawable(R.drawable.hr_login_ic_password_login))
                        HrLoginMode.ModeMobile
                    }
                }
                // Runs after mode is assigned, so the button is refreshed against the new mode.
                activity.updateLoginButton()
            }

            1 -> {
                ServiceManager.get(JobService::class)?.gotoTouristMainAct(activity)
                // Finishing removes the login screen from the back stack after the tourist screen
                // is opened.
                activity.finish()
            }

            2 -> {
                activity.viewBinding.accountEdit.setText("")
            }

            3 -> {
                // Expects param to be the Intent returned through case 8's router call. A null
                // extra leaves the currently shown area code unchanged.
                val code = (param as Intent).getStringExtra("key_result_code")
                if (code != null) activity.viewBinding.switchText.text = code
            }

            4 -> {
                StudentAuthService.getService()?.startLoginActivity(activity)
                // Called after starting the other login screen, so this transition uses the switch
                // animations.
                activity.overridePendingTransition(
                    R.anim.hr_login_switch_in,
                    R.anim.hr_login_switch_out
                )
                activity.finish()
            }

            5 -> {
                HrUserManagerService.getInstance()?.hrLoginUserJump(activity)
            }

            6 -> {
                activity.viewBinding.switchCheckedText.toggle()
            }

            7 -> {
                activity.showToast("已发送验证码")
                val areaCode = activity.viewBinding.switchText.text.toString().trim()
                // A blank area code, for example spaces that trim to empty, falls back to +86.
                val code = areaCode.ifEmpty { "+86" }
                // Hands the verify screen the view model's current countdown seconds, the resolved
                // area code and the phone.
                val intent = HrVerifyCodeActivity.createIntent(
                    activity,
                    activity.viewModel.countdownSeconds,
                    code,
                    activity.viewModel.phone
                )
                activity.loginLauncher.launch(intent)
            }
            8 -> {
                // Opens the area chooser with request code 456. The callback runs only on
                // RESULT_OK, and a new handler with index 3 reads the chosen code.
                Router.with(activity).appPath("ChooseArea").requestCode(456)
                    .forwardForIntentAndResultCodeMatch(
                        Activity.RESULT_OK, HrLoginActionHandler(activity, 3)
                    )
            }

            9 -> {
                // The agreement checkbox gates login. When it is unchecked, the device vibrates
                // and the privacy dialog is shown with LoginFunction index 1 passed as the next
                // step.
                val isAgree = activity.viewBinding.switchCheckedText.isChecked
                if (!isAgree) {
                    activity.vibrateDevice()
                }
                if (isAgree) {
                    activity.login()
                } else {
                    val nextFunction = LoginFunction(activity, 1)
                    activity.showCheckAuthPrivacyDialog(nextFunction)
                }
            }
            else -> {
                // Any index outside 0 to 9 clears the password field.
                activity.viewBinding.passwordEdit.setText("")
            }
        }
    }
}
