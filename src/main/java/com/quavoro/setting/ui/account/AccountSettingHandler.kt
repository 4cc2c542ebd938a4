/*
 * Dispatches account-setting actions chosen by caseId: starting Weibo, WeChat or QQ authorization,
 * opening the code-verify screen, launching password change, opening a web page, and binding a
 * loaded AccountSettingModel to the screen. Binding (case 6) fills the phone, password and
 * third-party rows and installs their click handlers, some of which are new AccountSettingHandler
 * instances with other caseIds. Results from launched screens return through the activity's
 * firstLauncher and secondLauncher; authorization results go to its authorizeListener.
 */
package com.quavoro.setting.ui.account

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.quavoro.baselibrary.router.appPath
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityAccountSettingBinding
import com.quavoro.setting.model.AccountSettingModel
import com.quavoro.setting.ui.changepwd.ChangePwdActivity
import com.xiaojinzi.component.impl.Router

/**
 * The argument is cast per case: a View for 0, 1, 4, 5 and the default, a String for 2, a nullable
 * String for 3 and a nullable AccountSettingModel for 6, so a mismatched argument throws
 * ClassCastException.
 */
class AccountSettingHandler(
    val activity: AccountSettingActivity,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val value = p
        when (caseId) {
            0 -> {
                val it = (value as android.view.View)
                com.quavoro.sharelibrary.AuthAction.authorizeWeibo(activity, activity.authorizeListener)
                activity.daPage.addEvent("Setup", "sxs_1000514", null, null, null)
            }
            1 -> {
                val it = (value as android.view.View)
                com.quavoro.sharelibrary.AuthAction.authorizeWeChat(activity.authorizeListener)
                activity.daPage.addEvent("Setup", "sxs_1000515", null, null, null)
            }
            2 -> {
                // The id of a code sent a moment ago, still valid: no new code is sent.
                val rdid = (value as kotlin.String)
                // The false flag marks a reused code; case 3 passes true for a freshly sent one.
                activity.goToVerifyCode(rdid, false)
            }
            3 -> {
                // The id of the code just sent (AccountViewModel.verifyCode); a null one opens nothing.
                val rdid = (value as kotlin.String?)
                if (rdid != null) {
                    activity.goToVerifyCode(rdid, true)
                }
            }
            4 -> {
                val it = (value as android.view.View)
                // With no settings loaded yet the tap does nothing.
                val current = (activity.viewModel.accountSetting.value)
                if (current != null) {
                    val launcher = activity.firstLauncher
                    val areaCode = current.areaCode
                    val tel = current.current
                    val intent = Intent(activity, ChangePwdActivity::class.java)
                    intent.putExtra("pwd is set", current.passwordIsSet)
                    intent.putExtra("area_code", areaCode)
                    intent.putExtra("tel", tel)
                    // The result comes back through firstLauncher.
                    launcher.launch(intent)
                    activity.daPage.addEvent("Setup", "sxs_1000511", null, null, null)
                }
            }
            5 -> {
                val it = (value as android.view.View)
                // Opens the web route on frontendRemoveUrl with sharing turned off.
                Router.with(activity).appPath("web").putString("url", NetUrlConfig.frontendRemoveUrl).putBoolean("shareable", java.lang.Boolean.valueOf(false)).forward()
                activity.daPage.addEvent("Setup", "sxs_1000412")
            }
            6 -> {
                // A null model leaves the screen as it is.
                val model = value as AccountSettingModel?
                if (model != null) {
                    val binding = activity.binding
                    // The phone row is shown only for a tel account; its click handler captures
                    // this model, so it uses the area code and number from the latest bind.
                    val isTel = model.curtype == "tel"
                    val mobileLayout = binding.phoneRow
                    if (isTel) {
                        mobileLayout.visibility = View.VISIBLE
                        mobileLayout.onClick {
                            val areaCode = model.areaCode
                            val phone = model.current
                            val intent = Intent(activity, com.quavoro.setting.ui.modifyphone.ModifyPhoneActivity::class.java).apply {
                                putExtra("key_area_code", areaCode)
                                putExtra("ket_current_phone", phone)
                        }
                        // ModifyPhoneActivity's result returns through secondLauncher.
                        activity.secondLauncher.launch(intent)
                        activity.daPage.addEvent("Setup", "sxs_1000512", null, null, null)
                        }
                    } else {
                        mobileLayout.visibility = View.GONE
                    }
                    // The number is set even when the row is hidden.
                    binding.phoneText.setText(model.current)
                    val passwordView = binding.passwordText
                    // passwordIsSet picks which of the two labels is shown.
                    if (model.passwordIsSet) {
                        passwordView.setText("\u4fee\u6539\u5bc6\u7801")
                    } else {
                        passwordView.setText("\u8bbe\u7f6e\u5bc6\u7801")
                    }
                    // An empty account means not bound: the row starts authorization, otherwise a
                    // tap offers to unbind the account.
                    bindRow(model.qq, binding.layoutQq, binding.ivQqArrow, binding.tvQqBound, 7, 2)
                    // Authorize cases map back to this class: 0 is Weibo, 1 is WeChat, and 7 falls
                    // to the default branch, QQ; unbind types 2, 0 and 1 go to
                    // ThirdPartyLoginClickListener.
                    bindRow(model.weibo, binding.layoutWeibo, binding.ivWeiboArrow, binding.tvWeiboBound, 0, 0)
                    bindRow(model.wechat, binding.layoutWeChat, binding.ivWeChatArrow, binding.tvWeChatBound, 1, 1)
                }
            }
            else -> {
                val it = (value as android.view.View)
                com.quavoro.sharelibrary.AuthAction.authorizeQQ(activity, activity.authorizeListener)
                activity.daPage.addEvent("Setup", "sxs_1000513", null, null, null)
            }
        }
    }

    /** One third-party account's row: bound ([account] not empty) shows "已绑定", else its arrow. */
    private fun bindRow(account: String, row: View, arrow: View, bound: View, authorizeCase: Int, unbindType: Int) {
        // TextUtils.isEmpty treats null and "" alike; for example weibo = "" shows the arrow,
        // hides the bound mark and makes a tap run case 0.
        val isBound = !TextUtils.isEmpty(account)
        bound.visibility = if (isBound) View.VISIBLE else View.GONE
        arrow.visibility = if (isBound) View.GONE else View.VISIBLE
        if (isBound) {
            // setOnClickListener replaces any earlier handler on the row.
            row.setOnClickListener(ThirdPartyLoginClickListener(activity, account, unbindType))
        } else {
            row.onClick(AccountSettingHandler(activity, authorizeCase))
        }
    }
}
