/*
 * Runs the login screen, which has two modes kept in the mode field: SMS code by mobile number,
 * and account plus password. It also offers one-key login and QQ, Weibo and WeChat authorization.
 * initView wires the LiveData observers, text watchers and click handlers. initData then sets up
 * the title bar, applies the starting mode from the intent, builds the agreement text, and either
 * starts or initializes the one-key SDK. The submit button and the three third-party buttons first
 * check the agreement box; if it is unchecked, a dialog ticks it on confirm and then runs the
 * deferred action. Login requests go through LoginViewModel, and its observers open the verify,
 * bind-mobile or guide screens.
 */
package com.quavoro.authentication.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.quavoro.authentication.AuthApplication
import com.quavoro.authentication.R
import com.quavoro.authentication.ui.bind.BindMobileActivity
import com.quavoro.authentication.ui.findpassword.FindPasswordActivity
import com.quavoro.authentication.ui.verify.VerifyCodeActivity
import com.quavoro.authentication.user.UserManager
import com.quavoro.authentication.utils.checkMobileAccount
import com.quavoro.authentication.utils.showGuideDialog
import com.quavoro.baselibrary.dialog.CommonDialog
import com.quavoro.baselibrary.dialog.SimpleDialog
import com.quavoro.baselibrary.router.RouterHelper
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.dalibrary.DaTracker
import com.quavoro.ktutils.core.AgreementUtils
import com.quavoro.ktutils.core.KeyboardUtils
import com.quavoro.ktutils.core.ResUtils
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.core.launchSafely
import com.quavoro.ktutils.core.lazyNone
import com.quavoro.ktutils.view.singleClick
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import databinding.ActivityLoginBinding
import databinding.ViewLoginTipsBinding
import loginapi.LoginService
import onekey.OneKeyManager
import org.json.JSONObject
import share.ShareLogin
import share.ShareSdk
import shareauth.AccessToken
import sharelistener.ShareListener
import touristapi.TouristService

class LoginActivity : BaseActivity<ActivityLoginBinding>(
    closeByBackPressed = true
), LoginPresenter.View {

    /**
     * Created with the activity. It validates password input in submitLogin, reports scan-code
     * success through onScanCodeLoginSuccess, and is detached in onDestroy.
     */
    private val presenter = LoginPresenter(this)
    /**
     * Built on first use. It supplies the auth token for one-key login and hides the loading UI
     * after a third-party authorization succeeds.
     */
    private val sdkHelper: SdkHelper by lazyNone { SdkHelper(this) }

    /** 当前登录模式：0=手机验证码登录，1=密码登录 */
    private var mode = 0

    /** 登录 ViewModel */
    private val viewModel: LoginViewModel by viewModels()

    /** 当前选中的区号，默认中国 */
    private var areaCode = "+86"

    /** 拦截返回键 */
    private val backCallback = object : OnBackPressedCallback(true) {
        // The body is empty, so while this enabled callback is the one the dispatcher picks, a
        // system back press does nothing. Leaving the screen goes through the title bar's left
        // view instead.
        override fun handleOnBackPressed() {
        }
    }

    /** 标题栏中的提示布局，点击前往登录 */
    private val tipsBinding: ViewLoginTipsBinding by lazyNone {
        // Inflated with the title bar as parent only for layout params and not attached here;
        // initData attaches it with setCenterView.
        ViewLoginTipsBinding.inflate(layoutInflater, binding.titleBar, false)
            .also {
                it.root.singleClick {
                    goLogin()
                }
            }
    }

    companion object {
        /**
         * Intent extra read once in initData to pick the starting mode; a missing extra falls back
         * to mode 0.
         */
        private const val KEY_MODE = "key_mode"
        /**
         * Page id passed as the first argument of every tracking event sent from this screen's own
         * buttons.
         */
        private const val PAGE_CODE = "sxsdly"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        @JvmStatic
        fun startWithMode(context: Context, mode: Int) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra(KEY_MODE, mode)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startClearTask(context: Context) {
            // NEW_TASK with CLEAR_TASK removes the existing activities of the task, so this screen
            // becomes the only one left, and it can be started from a non-activity context.
            val intent = Intent(context, LoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 绑定 ViewModel
        bindViewModel(viewModel)

        // 观察发送验证码结果：成功后跳转 VerifyCodeActivity
        viewModel.sendCodeResult.observe(this) { response ->
            response?.let { navigateToVerify(it, showTip = true) }
        }

        // 观察引导弹窗数据：弹出引导弹窗，结束后关闭页面
        viewModel.guideData.observe(this) { response ->
            showGuideDialog(activity, response) { finish() }
        }

        // 观察绑定手机号事件：收到事件后跳转绑定页
        viewModel.bindMobileEvent.observe(this) { pair ->
            BindMobileActivity.launch(this, pair.first, pair.second)
        }

        // The account watcher ignores mode and enables submit only when both account and password
        // are non-empty. For example, account "abc" with an empty password leaves the button
        // disabled.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivClearAccount.isVisible = !s.isNullOrEmpty()
                binding.etAccount.textSize = if (s.isNullOrEmpty()) {
                    14f
                } else {
                    16f
                }
                binding.btLogin.isEnabled = !s.isNullOrEmpty() && !binding.etPassword.text.isNullOrEmpty()
            }
        })

        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.etMobile.textSize = if (s.isNullOrEmpty()) {
                    14f
                } else {
                    16f
                }
                binding.ivClearMobile.isVisible = !s.isNullOrEmpty()
                // Mobile input enables submit only in mode 0, so typing here while in password
                // mode always leaves the button disabled.
                binding.btLogin.isEnabled = (mode == 0) && !s.isNullOrEmpty()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.etPassword.textSize = if (s.isNullOrEmpty()) {
                    14f
                } else {
                    16f
                }
                // Needs mode 1 plus a non-empty account as well as a password; in mode 0 any edit
                // here disables the button.
                binding.btLogin.isEnabled = (mode == 1) && !s.isNullOrEmpty() && !binding.etAccount.text.isNullOrEmpty()
            }
        })

        binding.cbPasswordVisible.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the caret, so it is placed back at the end of the
            // current text; an empty field gives 0.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        }

        binding.btnOtherPhone.singleClick {
            // updateModeUi writes the new mode before the check below, so the first event fires
            // when switching to code mode and the second when switching to password mode.
            updateModeUi(if (mode == 0) 1 else 0)
            if(mode==0){
                DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000026")
            }else{
                DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000028")
            }
        }

        // 忘记密码跳转逻辑
        binding.tvForgotPassword.singleClick {
            FindPasswordActivity.launch(activity)
            DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000029")
        }

        binding.ivClearMobile.singleClick {
            binding.etMobile.setText("")
        }

        binding.ivClearAccount.singleClick {
            binding.etAccount.setText("")
        }

        binding.tvProtocolCheckView.singleClick {
            binding.tvProtocolCheckView.toggle()
        }

        // 手机验证码登录：校验手机号并发送验证码
        // 密码登录：校验账号密码后登录
        binding.btLogin.singleClick {
            // The keyboard is hidden before the agreement check, so it is also hidden when the
            // dialog appears.
            KeyboardUtils.hideKeyboard(this@LoginActivity)
            if(!isProtocolChecked()){
                // isProtocolChecked has already shown its tip, so the dialog appears on top of it.
                // submitLogin runs only after the user agrees.
                showAgreementDialog(::submitLogin)
                return@singleClick
            }
            submitLogin()
        }

        binding.tvArea.singleClick {
            // The chosen area comes back through AreaChosenCallback only when the result code
            // matches RESULT_OK; request code 456 is passed along with the route.
            DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000024")
            // 跳转选择区号页面
            RouterHelper.openChooseArea(Router.with(this@LoginActivity), "ChooseArea")
                .requestCode(456)
                .forwardForIntentAndResultCodeMatch(RESULT_OK, AreaChosenCallback())
        }

        binding.btnQQ.singleClick {
            // The same gate is used for all three third-party buttons: an unchecked box defers the
            // auth call until the dialog is confirmed.
            if(!isProtocolChecked()){
                showAgreementDialog(::authQq)
                return@singleClick
            }
            authQq()
        }

        binding.btnWeibo.singleClick {
            if(!isProtocolChecked()){
                showAgreementDialog(::authWeibo)
                return@singleClick
            }
            authWeibo()
        }

        binding.btnWechat.singleClick {
            if(!isProtocolChecked()){
                showAgreementDialog(::authWechat)
                return@singleClick
            }
            authWechat()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 设置状态栏
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)

        // 注册返回键拦截
        onBackPressedDispatcher.addCallback(backCallback)

        // 设置返回按钮逻辑
        binding.titleBar.leftView.singleClick {
            // The tourist service may be unregistered; the safe call then skips navigation, but
            // the screen still finishes.
            ServiceManager.get(TouristService::class)?.gotoTouristMainAct(this@LoginActivity)
            finish()
        }

        // 设置标题栏中间提示布局
        binding.titleBar.setCenterView(tipsBinding.root)

        // 根据 intent 决定初始登录模式
        updateModeUi(intent.getIntExtra(KEY_MODE, 0))
        // LinkMovementMethod is required for the ClickableSpans below to receive taps; the
        // transparent highlight stops the tapped range from being tinted.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.highlightColor = Color.TRANSPARENT
        val spannableProtocol = SpannableStringBuilder()
        spannableProtocol.apply {
            // Each span covers only the text just appended, from the length before the append to
            // the new length.
            val start = length
            append("登录注册后即代表您已同意")
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    binding.tvProtocolCheckView.toggle()
                }

                // Empty on purpose: this leading text keeps the view's normal paint, with no link
                // color or underline, yet a tap still toggles the checkbox.
                override fun updateDrawState(ds: TextPaint) {}
            }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        spannableProtocol.apply {
            val start = length
            append("《职途用户协议及隐私政策》")
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterHelper.openWebPage(
                        router = Router.with(this@LoginActivity),
                        url = "https://www.jobsite.example/rule"
                    ).forward()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the agreement title is drawn in the brand color, without an underline.
                    ds.color = ContextCompat.getColor(this@LoginActivity, com.quavoro.baselibrary.R.color.brand_primary)
                    ds.isUnderlineText = false
                }
            }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvProtocol.text = spannableProtocol

        // 未登录且一键登录 SDK 已初始化时直接拉起一键登录，SDK 未初始化时先初始化
        if (!UserManager.isLoggedIn() && AuthApplication.isFlashLoginInited()) {
            // When the user is already logged in and the SDK is initialized, neither branch runs
            // and one-key login is not started.
            startOneKeyLogin()
        } else if (!AuthApplication.isFlashLoginInited()) {
            // This branch does not check the login state; handleSdkCallback starts one-key login
            // on code 1022 either way.
            AuthApplication.initFlashLoginWithCallback(applicationContext) { code, msg ->
                handleSdkCallback(code, msg)
            }
        }
    }


    /** 一键登录 SDK 初始化回调，code 为 1022 时拉起一键登录 */
    private fun handleSdkCallback(code: Int, msg: String?) {
        // Any other init code is ignored, so the screen stays on manual login.
        if (code == 1022) {
            startOneKeyLogin()
        }
    }

    override fun onScanCodeLoginSuccess() {
        lifecycleScope.launchSafely {
            // Runs inside the lifecycle scope so the token login is tied to this activity's
            // lifetime.
            viewModel.loginWithToken(null, "")
        }
    }

    override fun onDestroy() {
        // SDK resources are released and the presenter detached before super.onDestroy; ShareSdk
        // is released after it.
        OneKeyManager.getInstance().release()
        presenter.detach()
        super.onDestroy()
        ShareSdk.release()
    }

    /** 切换登录模式：0=手机验证码，1=密码登录，更新 UI 并按模式聚焦输入框 */
    private fun updateModeUi(mode: Int) {
        this.mode = mode
        // isInvisible keeps the mobile row's layout space in password mode, while the password and
        // account rows use isVisible and collapse.
        binding.llMobile.isInvisible = mode == 1
        binding.llPassword.isVisible = mode != 0
        binding.tvTips.isVisible = mode == 0
        binding.tvForgotPassword.isVisible = mode == 1

        binding.btnOtherPhone.apply {
            if (mode == 0) {
                helper.setTextColor(ResUtils.getColor(R.color.auth_text_secondary))
                text = "密码登录"
            } else {
                // Posted so the keyboard request runs after this method finishes, including the
                // later change that makes the account row visible.
                binding.etAccount.post {
                    focusAccountField()
                }
                helper.setTextColor(ResUtils.getColor(R.color.auth_text_primary))
                text = "验证码登录"
            }
        }
        binding.llAccount.isVisible = mode == 1
        binding.tvWelcome.text =
            if (mode == 0) {
                "😊Hi~ 欢迎来到职途"
            } else {
                "密码登录"
            }

        // Recomputed here because the watchers only fire on edits. For example, switching to mode
        // 1 with account "a" and an empty password disables the button.
        binding.btLogin.isEnabled = if (mode == 0) {
            !binding.etMobile.text.isNullOrEmpty()
        } else if (mode == 1) {
            !binding.etAccount.text.isNullOrEmpty() && !binding.etPassword.text.isNullOrEmpty()
        } else {
            false
        }
        if (mode == 0) {
            binding.etMobile.requestFocus()
        } else if (mode == 1) {
            binding.etAccount.requestFocus()
        }
    }

    private fun focusAccountField() {
        KeyboardUtils.showKeyboard(binding.etAccount)
    }

    /** 发送验证码成功，跳入验证码页 */
    private fun navigateToVerify(sid: String, showTip: Boolean = false) {
        if (showTip) {
            ToastUtils.showToast(this, "验证码发送成功")
        }
        // The number is read from the field, trimmed, at navigation time together with the current
        // areaCode; sid comes from the code-sending result.
        val intent = VerifyCodeActivity.createIntent(
            activity,
            0,
            0,
            binding.etMobile.text.toString().trim(),
            areaCode,
            sid,
        )
        startActivity(intent)
    }

    /** 是否已勾选协议，未勾选时给出提示 */
    private fun isProtocolChecked(): Boolean {
        // Reading this has a side effect: an unchecked box also shows the agreement tip.
        val checked = binding.tvProtocolCheckView.isChecked
        if (!checked) {
            AgreementUtils.showTip(this)
        }
        return checked
    }

    val shareListener: ShareListener = object : ShareListener {
        override fun onSuccess(accessToken: AccessToken) {
            // toast posts through the main looper, so it is safe from whatever thread calls the
            // listener; loading is hidden only on success.
            toast("授权成功")
            sdkHelper.hideLoading()
            val openId: String
            val token: String
            val platform: String
            when (accessToken) {
                is AccessToken.QqToken -> {
                    openId = accessToken.openId
                    // A null QQ or WeChat token returns at once, after the success toast, and no
                    // third-party login is made.
                    token = accessToken.accessToken ?: return
                    platform = "qq"
                }
                is AccessToken.WechatToken -> {
                    openId = accessToken.openId
                    token = accessToken.accessToken ?: return
                    platform = "wechat"
                }
                is AccessToken.WeiboToken -> {
                    // For Weibo the uid stands in as openId, and the token is used without a null
                    // check.
                    openId = accessToken.uid
                    token = accessToken.accessToken
                    platform = "weibo"
                }
            }
            // Both values must be non-blank before the view model is asked to log in.
            if (!openId.isBlank() && !token.isBlank()) {
                viewModel.thirdLogin(platform, token, openId)
            }
        }

        override fun onCancel(platform: AccessToken) {
            toast("授权取消")
        }

        override fun onError(platform: AccessToken, throwable: Throwable) {
            toast("授权失败")
        }

        private fun toast(s: String) {
            // A Handler bound to the main looper makes the toast run on the UI thread.
            val handler = Handler(mainLooper)
            handler.post {
                ToastUtils.showToast(this@LoginActivity, s)
            }
        }
    }

    // ── 一键登录 ──────────────────────────────────────────────

    private fun startOneKeyLogin() {
        // Pre-login runs first; only its result decides whether the login page is requested.
        OneKeyManager.getInstance().preLogin { code, result ->
            handleOneKeyResult(code, result)
        }
    }

    private fun handleOneKeyResult(code: Int, msg: String?) {
        // Codes other than 1022 end the flow here with no message.
        if (code == 1022) {
            val authToken = sdkHelper.getAuthToken()
            OneKeyManager.getInstance().setAuthToken(authToken, null)
            DaTracker.trackEvent("yjdl", "Login", "sxs_1000131")
            // The first callback is ignored; only the completion result is handled.
            OneKeyManager.getInstance().requestLogin(
                showLoadingDialog = true,
                callback = { _, _ -> },
                completeCallback = { code2, result2 ->
                    handleCodeLoginResult(code2, result2)
                }
            )
        }
    }

    private fun handleCodeLoginResult(code: Int, msg: String?) {
        val codeMsg = "code2 = $code  result2 = $msg"
        when (code) {
            1000 -> {
                // 取出 token 进行登录
                try {
                    // A null msg fails the non-null assertion, and a missing "token" key throws;
                    // both land in the catch and show the failure toast.
                    val json = JSONObject(msg!!)
                    val token = json.getString("token")
                    viewModel.loginByOneKeyToken(token)
                } catch (e: Exception) {
                    ToastUtils.showToast(this, "登录失败:token = null")
                    e.printStackTrace()
                }
            }

            1011 -> {
                // 仅埋点，不提示
                DaTracker.trackEvent("yjdl", "Login", "sxs_1000141")
                // Returning early also skips the tracking event at the end of this method, so code
                // 1011 records only its own event.
                return
            }

            else -> {
                // The loading state is turned off before the message is shown. A null or
                // unparseable msg falls back to a generic toast.
                OneKeyManager.getInstance().setLoading(false)
                try {
                    ToastUtils.showToast(this, JSONObject(msg!!).optString("innerDesc"))
                } catch (e: Exception) {
                    ToastUtils.showToast(this, "登录失败")
                }
            }
        }
        // Reached for code 1000, including when token parsing failed, and for every code not
        // handled above.
        DaTracker.trackEvent("yjdl", "Login", "sxs_1000023")
    }


    private fun showAgreementDialog(afterAgree: () -> Unit){
        CommonDialog(this)
            .setTitle("提示")
            .setMessage(SpannableStringBuilder().apply {
                append("请先阅读并同意")
                val start = length
                append("《职途用户协议及隐私政策》")
                // The clickable span covers only the agreement title appended after the lead-in
                // text.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        RouterHelper.openWebPage(
                            router = Router.with(this@LoginActivity),
                            title = null,
                            url = "https://www.jobsite.example/rule"
                        ).forward()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Uses the paint's own link color rather than the brand color used on the
                        // screen.
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            .setPositiveButton {
                // Confirming ticks the box first, so a later tap passes isProtocolChecked without
                // showing the dialog again.
                binding.tvProtocolCheckView.isChecked = true
                afterAgree()
            }
            .setNegativeButton()
            .show()
    }

    private fun submitLogin(){
        when (mode) {
            0 -> {
                val phone = binding.etMobile.text.toString().trim()
                // Mode 0 hands the number and current area code to checkMobileAccount; onPass
                // opens the verify screen without the toast.
                checkMobileAccount(
                    mobileType = "mobile",
                    areaCode = areaCode,
                    mobile = phone,
                    onPass = { sid ->
                        navigateToVerify(sid, false)
                    },
                    onFail = {
                        SimpleDialog.show(this) {
                        }
                    }
                )
                // Sent right after checkMobileAccount is called, whatever its outcome.
                DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000027")
            }

            1 -> {
                val account = binding.etAccount.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                // A true result from checkInput stops the submit before login and before the
                // tracking event.
                if (presenter.checkInput(account, password)) {
                    return
                }
                viewModel.loginByPassword(account, password)
                DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000030")
            }

            else -> {}
        }
    }

    /** 前往登录 */
    private fun goLogin() {
        // Does nothing when no LoginService is registered.
        ServiceManager.get(LoginService::class)?.goLogin(activity)
    }

    // ── 三方登录 ──────────────────────────────────────────────
    private fun authWeibo() {
        ShareLogin.authWeibo(this, shareListener)
        // actionParam tells the platforms apart in the shared event: 1 for QQ, 2 for WeChat, 3 for
        // Weibo.
        DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000144", actionParam = "3")
    }

    private fun authQq() {
        ShareLogin.authQq(this, shareListener)
        DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000144", actionParam = "1")
    }

    private fun authWechat() {
        // Unlike QQ and Weibo, the WeChat call takes no activity, only the listener.
        ShareLogin.authWechat(shareListener)
        DaTracker.trackEvent(PAGE_CODE,"Login","sxs_1000144", actionParam = "2")
    }

    /**
     * 区号选择结果回调，RESULT_OK 时更新区号状态
     */
    private inner class AreaChosenCallback : BiCallback.BiCallbackAdapter<Intent>() {
        override fun onSuccess(result: RouterResult, intent: Intent) {
            // With no "area_code" extra, both the label and areaCode stay unchanged; otherwise the
            // new code is used for later code sending and the verify screen.
            intent.getStringExtra("area_code")?.let {
                binding.tvArea.text = it
                areaCode = it
            }
        }
    }
}
