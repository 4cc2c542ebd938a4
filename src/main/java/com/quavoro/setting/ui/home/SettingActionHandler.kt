/*
 * Routes the settings screen's clicks, dialog buttons and switch-state updates through one
 * function object that branches on an integer index fixed when it is built, so each listener gets
 * its own instance. Most branches open another screen, a dialog or an update check, and then
 * record an event through the host's daPage. Every branch works directly on the held
 * SettingActivity: its binding, view model, lifecycleScope and methods. The exit dialog built by
 * index 7 gets a new handler with index 1, which links those two branches.
 */
package com.quavoro.setting.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.setting.ui.about.AboutActivity
import com.quavoro.setting.ui.account.AccountSettingActivity
import com.quavoro.setting.ui.msgnotify.MsgNotifySettingActivity
import com.quavoro.setting.ui.privacy.PrivacySetActivity
import com.quavoro.setting.ui.shieldcompany.ShieldCompanyActivity
import com.quavoro.setting.utils.AppStoreCommentUtil
import com.quavoro.setting_export.SettingConfig
import com.quavoro.setting_export.SettingService
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Click and switch-state callbacks of [SettingActivity], selected by [actionIndex].
 */
internal class SettingActionHandler(
    private val hostActivity: SettingActivity,
    private val actionIndex: Int
) : (Any?) -> Unit {

    /**
     * The index fixes the argument type. Indices 0 to 14 cast it to View and throw
     * ClassCastException for anything else (except 1, 8 and 9, the dialog buttons, which get the dialog), while 15 and all other indices read it as Boolean?. An
     * index outside 0 to 15 never fails; it takes the else branch.
     */
    override fun invoke(view: Any?) {
        // The property is read once into a local, and every branch uses this same activity.
        val hostActivity = this.hostActivity
        when (actionIndex) {
            // The argument is only cast. The host clears its cache first, and the tap is recorded
            // afterwards.
            0 -> {
                (view as View)
                hostActivity.cleanCache()
                hostActivity.daPage.addEvent("Setup", "sxs_1000506", null, null, null)
            }
            // Index 1 never casts its argument, so it accepts the dialog or any other value. The
            // logout runs in the activity's lifecycleScope, so destroying the activity cancels it.
            // An error passed to onError is shown as a toast of its message, or as an empty toast
            // when the message is null.
            1 -> {
                hostActivity.lifecycleScope.launchCatch(
                    onError = { hostActivity.showToast(it.message.orEmpty()) }) { hostActivity.logout() }
            }
            2 -> {
                (view as View)
                // Indices 2 to 5 share this shape. If no StudentUserManagerService is registered,
                // the tap does nothing, not even tracking. Otherwise the target screen opens only
                // for a logged-in user, anyone else gets the toast, and the event is recorded in
                // both cases.
                ServiceManager.get(StudentUserManagerService::class)?.let { userManagerService ->
                    if (userManagerService.isLogin) {
                        hostActivity.startActivity(
                            Intent(
                                hostActivity,
                                MsgNotifySettingActivity::class.java
                            )
                        )
                    } else {
                        hostActivity.showToast("请先登录")
                    }
                    hostActivity.daPage.addEvent(
                        "Setup",
                        "sxs_1000503",
                        null, null, null
                    )
                }
            }
            3 -> {
                (view as View)
                // Uses the same login gate as index 2 and opens the privacy settings screen.
                ServiceManager.get(StudentUserManagerService::class)?.let { userManagerService ->
                    if (userManagerService.isLogin) {
                        hostActivity.startActivity(
                            Intent(
                                hostActivity,
                                PrivacySetActivity::class.java
                            )
                        )
                    } else {
                        hostActivity.showToast("请先登录")
                    }
                    // Unlike index 2, this event is recorded with only the page and event id.
                    hostActivity.daPage.addEvent(
                        "Setup",
                        "sxs_1000410"
                    )
                }
            }
            4 -> {
                (view as View)
                // Uses the same login gate, opening the company-shielding screen.
                ServiceManager.get(StudentUserManagerService::class)?.let { userManagerService ->
                    if (userManagerService.isLogin) {
                        hostActivity.startActivity(
                            Intent(
                                hostActivity,
                                ShieldCompanyActivity::class.java
                            )
                        )
                    } else {
                        hostActivity.showToast("请先登录")
                    }
                    hostActivity.daPage.addEvent(
                        "Setup",
                        "sxs_1000400"
                    )
                }
            }
            5 -> {
                (view as View)
                // Uses the same login gate, opening the account settings screen.
                ServiceManager.get(StudentUserManagerService::class)?.let { userManagerService ->
                    if (userManagerService.isLogin) {
                        hostActivity.startActivity(
                            Intent(
                                hostActivity,
                                AccountSettingActivity::class.java
                            )
                        )
                    } else {
                        hostActivity.showToast("请先登录")
                    }
                    hostActivity.daPage.addEvent(
                        "Setup",
                        "sxs_1000504",
                        null, null, null
                    )
                }
            }
            6 -> {
                (view as View)
                // The stored ignored-update version is overwritten before the check is requested.
                // The check is passed true and a SettingUpdateCallback bound to the host.
                SettingConfig.setIgnoreUpdateVersion("")
                // If no SettingService is registered, the check is skipped. The setting above is
                // still written and the tap is still recorded.
                ServiceManager.get(SettingService::class)?.checkUpdate(
                    hostActivity, true, SettingUpdateCallback(hostActivity)
                )
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000509",
                    null, null, null
                )
            }
            7 -> {
                (view as View)
                // The same ignored-update write happens here as soon as the exit dialog opens,
                // whether or not the user confirms.
                SettingConfig.setIgnoreUpdateVersion("")
                TipsCommonDialog(hostActivity).apply {
                    setTitleText("确认退出？")
                    setCancelButton()
                    // Confirming reuses this handler with index 1, so the logout branch runs.
                    setSecondaryButton("确定", SettingActionHandler(hostActivity, 1))
                    show()
                }
                // This event records the dialog being opened. Confirming runs index 1, which
                // records no event of its own.
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000510",
                    null, null, null
                )
            }
            // The hide-resume dialog's cancel: it closes and the event is tracked.
            8 -> {
                (view as TipsCommonDialog).dismiss()
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000402"
                )
            }
            9 -> {
                // The dialog closes and the switch is turned on in the UI before the view model
                // hides the resume. Each step is tracked separately, the first with custom "0".
                (view as TipsCommonDialog).dismiss()
                // Index 9 passes true to switchOn, while the switch-state branches below pass
                // false.
                hostActivity.binding.secondSwitch.switchOn(true)
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000401",
                    extValue = "0"
                )
                // The view model is told only after the switch has been set, so the UI already
                // shows the new state.
                hostActivity.viewModel.setHideResume(true)
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000405"
                )
            }
            10 -> {
                (view as View)
                // Indices 10 and 11 only forward a URL through Router and record no event.
                Router.with(hostActivity).url("https://share.docs.example/docs/sdk-list")
                    .forward()
            }
            11 -> {
                (view as View)
                Router.with(hostActivity).url("https://www.app.example/rule?type=otherSdk")
                    .forward()
            }
            12 -> {
                (view as View)
                // Indices 12 to 14 act first and record their event afterwards, with no login
                // check.
                hostActivity.startActivity(Intent(hostActivity, AboutActivity::class.java))
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000502"
                )
            }
            13 -> {
                (view as View)
                AppStoreCommentUtil.jumpToComment(hostActivity)
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000499"
                )
            }
            14 -> {
                (view as View)
                // A new ShareAppDialog is built and shown on every tap.
                ShareAppDialog(hostActivity).show()
                hostActivity.daPage.addEvent(
                    "Setup",
                    "sxs_1000501"
                )
            }
            15 -> {
                // A null value counts as false, so only true turns the third switch on. Both calls
                // pass false, as in the else branch.
                val it = view as Boolean?
                if (it == true) {
                    hostActivity.binding.thirdSwitch.switchOn(false)
                } else {
                    hostActivity.binding.thirdSwitch.switchOff(false)
                }
            }
            else -> {
                // True: the resume is hidden, which the switch shows as on (as the switch's own
                // writes store it).
                val it = view as Boolean?
                if (it == true) {
                    hostActivity.binding.secondSwitch.switchOn(false)
                } else {
                    hostActivity.binding.secondSwitch.switchOff(false)
                }
            }
        }
    }
}
