/*
 * Handles the callbacks of the personal authorization screen by case index: asking whether the
 * master account is authorized, showing the master account, showing a load error with a retry,
 * acting on the authorization result, and opening more options. Each case casts its argument to
 * the type its caller sends, so the index and the event must match or a ClassCastException is
 * thrown.
 */
package com.quavoro.hr.user.ui.identity

import android.view.View
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.showToast

class PersonalAuthAction(
    private val activity: PersonalAuthActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                val it = it as View
                with(activity) {
                    val viewModel = viewModel
                    // Starts the master-account check whose Boolean result arrives in case 3.
                    viewModel.checkMastAccountAuth()
                }
                // hr_1000021
                activity.daPage.addEvent("Register", "hr_1000021")
            }
            1 -> {
                val it = it as String?
                with(activity) {
                    // Null master info is ignored; otherwise it is stored on the shared user info
                    // and shown as the tip.
                    it?.let {
                        HrUserManager.userInfo.masterInfo = it
                        binding.tipText.text = "企业主账号：$it"
                    }
                }
            }
            2 -> {
                val it = it as Throwable
                with(activity) {
                    // Retry runs IdentityActivityInitializer case 2, which reloads user info on
                    // this screen.
                    binding.stateLayout.showErrorState(it.message) { IdentityActivityInitializer(this, 2).invoke() }
                }
            }
            3 -> {
                val it = it as Boolean?
                with(activity) {
                    // Null means no result and does nothing; true goes home and finishes this
                    // screen so back does not return to it, and false asks the user to wait for
                    // the master account.
                    it?.let {
                        if (it) {
                            HrLoginHomeActivity.start(this, true)
                            finish()
                        } else {
                            showToast("请等待主账号认证")
                        }
                    }
                }
            }
            else -> {
                val it = it as View
                // Opens the more-options dialog; the clicked view is not otherwise used.
                val dialog = MoreOperationDialog(activity)
                dialog.show()
            }
        }
    }
}
