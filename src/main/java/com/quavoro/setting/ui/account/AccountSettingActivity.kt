/*
 * Shows and edits the signed-in user's account settings. It asks AccountViewModel to load them,
 * observes the loaded settings and sent-code ids, and routes row clicks and emissions through
 * AccountSettingHandler. Screens opened through the two result launchers reload the settings when
 * they return. Social accounts are bound from authorizeListener results and unbound after a
 * confirm dialog; the verification code comes back through onNewIntent and is sent together with
 * pendingToken. Window insets keep the title bar below the status bar and the content above the
 * navigation bar, and events go to the DAHelper page.
 */
package com.quavoro.setting.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityAccountSettingBinding
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(host = "setting", path = "account_setting")
class AccountSettingActivity :
    StudentBindingActivity<SetActivityAccountSettingBinding>() {

    /**
     * Every event from this screen is logged on this page, including those from reportClick and
     * reportAuthPlatform.
     */
    val daPage: DAHelper.DAPage = DAHelper.DAPage().apply { pageName = "zhsetup" }
    val viewModel: AccountViewModel by viewModels()
    lateinit var firstLauncher: ActivityResultLauncher<Intent>
    lateinit var secondLauncher: ActivityResultLauncher<Intent>
    /**
     * Sent to unbindSocialAccount together with the code received in onNewIntent; it is used as it
     * stands when that intent arrives.
     */
    var pendingToken: String = ""

    override fun inflateBinding(): SetActivityAccountSettingBinding = SetActivityAccountSettingBinding.inflate(layoutInflater)
    override fun initView() {
        viewModel.initUIStateObserver()
        // Each verifyCode emission (the id of the code just sent) opens the code screen and shows
        // the sent toast.
        viewModel.verifyCode.observe(this, AccountSettingHandler(this, 3))
        // The account row (its text cancel_text) opens the page that closes the account.
        binding.accountRow.onClick(AccountSettingHandler(this, 5))
        viewModel.accountSetting.observe(this) { AccountSettingHandler(this, 6)(it) }
        binding.passwordRow.onClick(AccountSettingHandler(this, 4))
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // rootWindowInsets is null until the view is attached. In that case the first pass retries
        // once after layout through post and gives up if the value is still null, leaving the
        // listener below to apply insets later. For a 24px status bar and a 48px navigation bar,
        // the title bar gets a 24px top margin and infoLayout gets 48px bottom padding.
        val layout = binding.root
        // 标题栏避开状态栏，底部内容避开导航栏
        if (layout.rootWindowInsets == null) {
            layout.post {
                if (layout.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
                binding.infoLayout.updatePadding(bottom = insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
            binding.infoLayout.updatePadding(bottom = insets.bottom)
        }
        // Returning compat unconsumed lets child views still receive the same insets.
        ViewCompat.setOnApplyWindowInsetsListener(layout) { _, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
            binding.infoLayout.updatePadding(bottom = insets.bottom)
            compat
        }
        binding.titleBar.addBackButton().setOnClickListener { finish() }
        // registerForActivityResult must run before the activity is started. Both callbacks ignore
        // the result code and just reload the settings.
        firstLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.loadAccountSetting() }
        secondLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.loadAccountSetting() }
    }

    override fun initListener() {
        // Starts the first load; the result reaches the accountSetting observer set up in
        // initView.
        viewModel.loadAccountSetting()
    }

    /** Opens the code screen for [rdid], the request id of a code sent to the account's phone. */
    fun goToVerifyCode(rdid: String, showSendToast: Boolean) {
        // Does nothing until the settings have loaded, because the phone number and area code come
        // from them.
        val accountSetting = viewModel.accountSetting.value ?: return
        if (showSendToast) {
            showToast("验证码发送成功")
        }
        VerifyCodeActivity.start(
            this,
            5,
            0,
            accountSetting.current,
            accountSetting.areaCode,
            rdid
        )
    }

    fun showUnbindDialog(account: String, platform: String) {
        val dialog = TipsCommonDialog(this@AccountSettingActivity)
        dialog.setTitleText("提示")
        dialog.setMessage("解绑账号后，无法使用对应的快速登录，确定解除吗？")
        // Cancel only logs the platform under its own event id; confirm passes the dialog on to
        // the verification action.
        dialog.setCancelButton("取消") {
            it.dismiss()
            reportAuthPlatform(this, platform, "sxs_1000411")
        }
        dialog.setPrimaryButton("确认") {
            it.dismiss()
            AccountMobileVerifyAction(this, platform, platform)(it)
        }
        dialog.show()
    }

    val authorizeListener = object : OnAuthorizeListener {
        override fun onSuccess(access: AuthAccess) {
            // appId becomes the open id and appKey becomes the token. A QQ or WeChat access with
            // no appId returns before binding, while a null Weibo appId is caught by the blank
            // check below.
            val (bindType, openId, token) = when (access) {
                is AuthAccess.QQ    -> AuthInfo(CONST_QQ, access.appId ?: return, access.appKey)
                is AuthAccess.WeChat -> AuthInfo(CONST_WX, access.appId ?: return, access.appKey)
                is AuthAccess.Weibo -> AuthInfo(CONST_WB, access.appId, access.appKey)
            }
            // If either value is null, empty or whitespace, nothing is bound and no toast is
            // shown.
            if (token.isNullOrBlank() || openId.isNullOrBlank()) return
            viewModel.bindSocialAccount(bindType, openId, token)
        }
        override fun onCancel(platform: AuthAccess) { showToast("授权取消") }
        override fun onError(platform: AuthAccess, e: Throwable) { showToast("授权失败") }
    }

    private data class AuthInfo(
        val platform: String,
        val openId: String?,
        val token: String?
    )

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        /**
         * A missing extra becomes an empty string, so an intent without a code leaves the account
         * bound.
         */
        val verifyCode = intent.getStringExtra("verifyCode") ?: ""
        if (verifyCode.isNotEmpty()) {
            viewModel.unbindSocialAccount(pendingToken, verifyCode)
        }
    }

    fun reportClick(spmcnt: String) {
        // The clicked item id goes in extValue under the shared settings event id.
        daPage.addEvent("Setup", SPMA_SET, extValue = spmcnt)
    }

    companion object {
        const val SPMA_SET            = "sxs_1000408"
        /**
         * These are the extValue codes that reportAuthPlatform sends for each platform.
         */
        const val SUCCESS_QQ          = "0"
        const val SUCCESS_WB          = "1"
        const val SUCCESS_WX          = "2"

        // 第三方平台标识
        const val CONST_QQ     = "qq"
        const val CONST_WB     = "weibo"
        const val CONST_WX     = "wechat"

        /**
         * Maps a platform name to its code, so "weibo" logs extValue "1"; any name outside the
         * three constants logs nothing.
         */
        fun reportAuthPlatform(activity: AccountSettingActivity, platformName: String, spma: String) {
            when (platformName) {
                CONST_QQ     -> activity.daPage.addEvent("Setup", spma, extValue = SUCCESS_QQ)
                CONST_WB     -> activity.daPage.addEvent("Setup", spma, extValue = SUCCESS_WB)
                CONST_WX     -> activity.daPage.addEvent("Setup", spma, extValue = SUCCESS_WX)
            }
        }
    }
}
