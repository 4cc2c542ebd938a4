/*
 * Handles clicks on the account settings page, with actionType choosing the branch. 0 closes the
 * page. 1 asks for confirmation, and the dialog's second button builds a new callback with type 3,
 * which lands in the else branch and asks the view model to write off the account. 2 handles a
 * successful write-off.
 */
package com.quavoro.hr_double_push.ui.activity

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 账号设置页的点击与回调处理，按 actionType 分发
 */
class AccountSettingCallback(
    private val activity: AccountSettingActivity,
    private val actionType: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any value other than 0, 1 or 2 reaches the else branch, so the 3 passed by the dialog
        // below starts the write-off request.
        when (actionType) {
            0 -> activity.finish()
            1 -> {
                TipsCommonDialog(activity).apply {
                    setTitleText("温馨提示")
                    setMessage("注销后，你的账号将清空所有权益，无法登录优才招聘端，请谨慎操作。")
                    setPrimaryButton("我再想想")
                    setSecondaryButton("注销", AccountSettingCallback(activity, 3))
                }.show()
            }
            2 -> {
                activity.showToast("注销成功")
                // All activities are finished and the session is logged out before the login page
                // is requested, so the login page starts after the old stack is cleared.
                ActivityManageUtil.finishAll()
                HrUserManagerService.getInstance()?.loginOut()
                ServiceManager.get(HrLoginService::class)?.goLogin(activity)
            }
            else -> activity.viewModel.writeOffAccount()
        }
    }
}
