/*
 * Runs the login screen, offering SMS verification code login, account and password login, carrier
 * one-key login through OneKeyLoginManager, and QQ, WeChat and Weibo authorization. setMode
 * switches the two form modes and recomputes which fields show and whether the login button is
 * enabled, while the text watchers keep that button state current as the user types. Every login
 * path first needs the privacy checkbox ticked, or a dialog that ticks it and then reruns the
 * action. The one-key auth page is built from a themed config plus custom views and a privacy
 * alert. Its token, third-party keys and form input all end in LoginViewModel, whose LiveData
 * decides where the app navigates next. onDestroy clears the SDK listeners and the static
 * share-helper state.
 */
package com.quavoro.student.user.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.window.layout.WindowMetricsCalculator
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.router.webPage
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.vibrateDevice
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.sharelibrary.AuthAction
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.qq.QQHelper
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.weibo.WeiboHelper
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.FlashLoginInitListener
import com.quavoro.student.user.ui.bind.BindMobileActivity
import com.quavoro.student.user.StuUserApplication
import com.quavoro.student.user.databinding.StuUserActivityLoginBinding
import com.quavoro.student.user.databinding.StuUserViewCheckPrivacyBinding
import com.quavoro.student.user.model.PrivacyAgreementModel
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user.R
import org.json.JSONObject
import com.quavoro.student.user.utils.checkCachedVerifyCode
import com.quavoro.student.user.utils.jumpOnLoginSuccess
import com.xiaojinzi.component.impl.Router

/**
 * The true passed to StudentBindingActivity and the OnScanCodeLogin interface tie this screen to
 * the base binding lifecycle (inflateBinding, initView, initListener) and to ScanCodeLoginHelper,
 * which calls onLoginSuccess once a scanned login completes.
 */
class LoginActivity : StudentBindingActivity<StuUserActivityLoginBinding>(true),
    ScanCodeLoginHelper.OnScanCodeLogin {
    /**
     * Scoped to this activity through viewModels, so its LiveData survives configuration changes
     * and the observers in initListener re-attach to the same instance.
     */
    internal val viewModel by viewModels<LoginViewModel>()

    /**
     * The mode constants double as values of the "key_mode" intent extra read in initView; any
     * other value makes setMode show neither form and disable the login button.
     */
    companion object {
        //验证码登录模式
        private const val MODE_VERIFY_CODE = 0

        //密码登录模式
        const val MODE_PASSWORD = 1

        // Opens the login screen as the root of a fresh task, so whatever activities were open
        // before are discarded.
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
            // existing task's activities, so back cannot return to a logged-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Current form mode; only setMode writes it, and the text watchers and onLoginClick read it to
     * decide validation and which login call to make.
     */
    private var mode = MODE_VERIFY_CODE
    //region Scan Code Login
    private val scanCodeLoginHelper = ScanCodeLoginHelper(this)
    /**
     * Created enabled and left doing nothing, so system back presses and gestures are consumed and
     * only the title bar back button closes the screen.
     */
    private val emptyBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }
    //endregion

    //region One Login
    private val oneLoginHelper by lazy(LazyThreadSafetyMode.NONE) {
        // Built lazily on first openOneKeyLogin, so the helper exists only when the auth page is
        // actually opened; NONE is enough because the access happens on the main thread.
        OneLoginHelper(this)
    }
    //endregion

    override fun inflateBinding(): StuUserActivityLoginBinding =
        StuUserActivityLoginBinding.inflate(layoutInflater)

    /**
     * Applies edge-to-edge insets, installs back handling, picks the starting mode from the
     * intent, builds the privacy text, then opens or initializes one-key login.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式
        enableEdgeToEdge()
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached to a window, so padding is applied
        // after the first post, or skipped if still detached by then.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom padding change; left and right padding are kept from the
                // layout.
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Keeps the padding in step with later inset changes such as rotation or system bar
        // changes, and returns the insets unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        //返回
        onBackPressedDispatcher.addCallback(emptyBackCallback)
        viewBinding.titleBar.addBackButton().onClick {
            finish()
        }

        //登录方式
        setMode(intent.getIntExtra("key_mode", MODE_VERIFY_CODE))
        //flash login
        viewBinding.btnOneKeyLogin.onClick {
            openOneKeyLogin()
        }

        // LinkMovementMethod is required for the ClickableSpans below to receive taps, and a
        // transparent highlight hides the flash on the tapped text.
        viewBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacy.highlightColor = Color.TRANSPARENT

        viewBinding.tvPrivacy.text = SpannableStringBuilder().apply {
            // Tapping the lead-in sentence toggles the checkbox; the empty updateDrawState keeps
            // that part looking like plain text instead of a link.
            inSpans(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewBinding.tvPrivacyCheck.toggle()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                    }
                },
            ) {
                append("登录注册后即代表您已同意")
            }
            // The agreement title opens the rule page in the in-app web page; its color comes from
            // a color resource and the underline is removed.
            inSpans(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Router.with(this@LoginActivity)
                            .webPage("https://www.app.example/rule")
                            .forward()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = getColor(2131099699)
                        ds.isUnderlineText = false
                    }
                },
            ) {
                append("《云帆用户协议及隐私政策》")
            }
        }

        // One-key login opens only when no user is logged in. If the SDK is not initialised yet,
        // it is initialised first and the page opens from the init callback (LoginInitCallback).
        if (!StudentUserManager.isLoggedIn && StuUserApplication.isFlashLoginInited) {
            // Reached only when logged out and the SDK is ready; when logged in with the SDK
            // ready, neither branch runs and the plain form stays.
            openOneKeyLogin()
        } else if (!StuUserApplication.isFlashLoginInited) {
            //init flash login
            OneKeyLoginManager.getInstance().init(
                applicationContext,
                "YOUR_SHANYAN_APP_ID",
                FlashLoginInitListener(LoginInitCallback(this)),
            )
        }
    }

    /**
     * Wires ViewModel observers, field watchers and click handlers; the observers must exist
     * before any login call so their results are delivered.
     */
    override fun initListener() {
        viewModel.initUIStateObserver()
        // Logged in: the guide data decides where the app goes next (home or the onboarding guide)
        viewModel.guideData.observe(this) {
            jumpOnLoginSuccess(this, it) { finish() }
        }
        viewModel.verifyCode.observe(this) {
            // A null code value is ignored; otherwise the code screen opens with the toast saying
            // a code was sent.
            navigateToVerifyCode(it ?: return@observe, true)
        }
        // A third-party account without a phone binds one first (mode 4 for a new account, 3 otherwise)
        viewModel.loginResult.observe(this) {
            BindMobileActivity.start(it.second, it.first, this)
        }

        // For all three fields an empty value keeps the 14sp size and a filled one switches to
        // 16sp, and clear icons show only while there is text.
        viewBinding.etAccount.doAfterTextChanged { editable ->
            viewBinding.ivClearAccount.visibility = if (!editable.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewBinding.etAccount.textSize = if (!editable.isNullOrEmpty()) 16f else 14f
            // Needs both account and password; the account box is only visible in password mode,
            // so this is effectively the password-mode rule.
            viewBinding.btnLogin.isEnabled = !editable.isNullOrEmpty() && !viewBinding.etPassword.text.isNullOrEmpty()
        }
        viewBinding.etPhone.doAfterTextChanged { editable ->
            viewBinding.etPhone.textSize = if (!editable.isNullOrEmpty()) 16f else 14f
            viewBinding.ivClearPhone.visibility = if (!editable.isNullOrEmpty()) View.VISIBLE else View.GONE
            // In verify mode any non-empty phone enables login; in password mode typing here
            // always disables the button.
            viewBinding.btnLogin.isEnabled = mode == MODE_VERIFY_CODE && !editable.isNullOrEmpty()
        }
        viewBinding.etPassword.doAfterTextChanged { editable ->
            viewBinding.etPassword.textSize = if (!editable.isNullOrEmpty()) 16f else 14f
            // Example: in password mode with account "abc" and password "1", the button is
            // enabled; clearing the password disables it again.
            viewBinding.btnLogin.isEnabled = mode == MODE_PASSWORD && !editable.isNullOrEmpty() &&
                !viewBinding.etAccount.text.isNullOrEmpty()
        }
        viewBinding.cbShowPassword.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.etPassword.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the password.
            viewBinding.etPassword.setSelection(viewBinding.etPassword.length())
        }

        //切换登录方式
        viewBinding.btnSwitchMode.onClick {
            // Toggles between the two modes; setMode also recomputes button state and moves focus
            // to the new form's first field.
            setMode(if (mode == MODE_VERIFY_CODE) MODE_PASSWORD else MODE_VERIFY_CODE)
        }
        viewBinding.tvForgetPassword.onClick {
            // Forgotten passwords go to the verification code form, which needs no password.
            setMode(MODE_VERIFY_CODE)
        }
        //清空按钮
        viewBinding.ivClearPhone.onClick {
            viewBinding.etPhone.text?.clear()
        }
        viewBinding.ivClearAccount.onClick {
            viewBinding.etAccount.text?.clear()
        }
        viewBinding.tvPrivacyCheck.onClick {
            viewBinding.tvPrivacyCheck.toggle()
        }
        // Each login action below follows the same rule: run at once when the agreement box is
        // ticked, otherwise vibrate and show the dialog, whose confirm ticks the box and then runs
        // the same action.
        viewBinding.btnLogin.onClick {
            if (checkAgreement()) {
                onLoginClick()
            } else {
                showCheckAuthPrivacyDialog { onLoginClick() }
            }
        }
        viewBinding.tvSmsLogin.onClick {
            setMode(MODE_VERIFY_CODE)
        }
        //qq
        viewBinding.btnQq.onClick {
            if (checkAgreement()) {
                authorizeQQ()
            } else {
                showCheckAuthPrivacyDialog { authorizeQQ() }
            }
        }
        //weibo
        viewBinding.btnWeibo.onClick {
            if (checkAgreement()) {
                authorizeWeibo()
            } else {
                showCheckAuthPrivacyDialog { authorizeWeibo() }
            }
        }
        //wx
        viewBinding.btnWechat.onClick {
            if (checkAgreement()) {
                authorizeWeChat()
            } else {
                showCheckAuthPrivacyDialog { authorizeWeChat() }
            }
        }
    }

    /**
     * 授权登录监听
     */
    private val onAuthorizeListener = object : OnAuthorizeListener {
        // Called by the share library once QQ, WeChat or Weibo authorization succeeds; it closes
        // any open one-key auth page before logging in with the returned keys.
        override fun onSuccess(access: AuthAccess) {
            //  提示授权成功
            showAuthToast("授权成功")
            //关闭一键登录授权页
            OneKeyLoginManager.getInstance().finishAuthActivity()
            // For QQ and WeChat a null appKey returns from onSuccess with no login call; Weibo
            // passes its appKey through as it is.
            val (type, appKey, appId) = when (access) {
                is AuthAccess.QQ -> Triple("qq", access.appKey ?: return, access.appId)
                is AuthAccess.WeChat -> Triple("wechat", access.appKey ?: return, access.appId)
                is AuthAccess.Weibo -> Triple("weibo", access.appKey, access.appId)
            }
            //login
            if (!appId.isBlank() && !appKey.isBlank()) {
                // Only non-blank appId and appKey reach loginBySso; the result arrives through
                // loginResult or guideData in initListener.
                viewModel.loginBySso(appId, type, appKey)
            }
        }

        override fun onError(platform: AuthAccess, error: Throwable) {
            showAuthToast("授权失败")
        }

        override fun onCancel(platform: AuthAccess) {
            showAuthToast("授权取消")
        }

        /**
         * 显示Toast提示
         */
        private fun showAuthToast(message: String) {
            // The SDK callbacks may run off the main thread, so the toast is posted to the main
            // looper.
            Handler(mainLooper).post {
                this@LoginActivity.showToast(message)
            }
        }
    }

    /**
     * qq登录授权
     */
    private fun authorizeQQ() {
        // Each authorize method starts the SDK flow with the shared listener and then logs an
        // analytics event whose extValue tells the platform apart: "1" QQ, "2" WeChat, "3" Weibo.
        AuthAction.authorizeQQ(this, onAuthorizeListener)
        DAHelper.addEvent("sxsdly", "Login", "sxs_1000144", extValue = "1")
    }

    /**
     * 微信登录授权
     */
    private fun authorizeWeChat() {
        // Unlike QQ and Weibo, the WeChat call takes no activity.
        AuthAction.authorizeWeChat(onAuthorizeListener)
        DAHelper.addEvent("sxsdly", "Login", "sxs_1000144", extValue = "2")
    }

    /**
     * 微博登录授权
     */
    private fun authorizeWeibo() {
        AuthAction.authorizeWeibo(this, onAuthorizeListener)
        DAHelper.addEvent("sxsdly", "Login", "sxs_1000144", extValue = "3")
    }

    /**
     * on login clicked
     */
    private fun onLoginClick() {
        // Only the two known modes act; with any other mode value the click does nothing.
        when (mode) {
            //验证码登录
            MODE_VERIFY_CODE -> {
                // The first callback receives a token and opens the code screen with the sent-code
                // toast; the second opens it with an empty token and no toast.
                checkCachedVerifyCode(
                    "mobile",
                    countryCode,
                    viewBinding.etPhone.text.toString().trim(),
                    { token: String ->
                        navigateToVerifyCode(token, true)
                    },
                    {
                        navigateToVerifyCode("", false)
                    },
                )
                //验证码登录 反馈
                DAHelper.addEvent("sxsdly", "Login", "sxs_1000027")
            }
            //密码登录
            MODE_PASSWORD -> {
                // Both values are trimmed before use, so surrounding spaces never reach the login
                // request.
                val account = viewBinding.etAccount.text?.trim().toString()
                val password = viewBinding.etPassword.text?.trim().toString()

                // hidden entry that opens the scan code login
                if (account == "scanLogin" && password == "sxs666") {
                    // Returns before viewModel.login and the analytics event, so this entry never
                    // sends a password login.
                    scanCodeLoginHelper.startScan()
                    return
                }
                // Success or binding requirements come back through the ViewModel LiveData
                // observed in initListener.
                viewModel.login(account, password)
                DAHelper.addEvent("sxsdly", "Login", "sxs_1000030")
            }
        }
    }

    /**
     * 生成登录相关文案
     */
    private fun setMode(mode: Int) {
        // Stores the mode first, since every visibility and enable rule below and the text
        // watchers read it.
        this.mode = mode
        val binding = this.viewBinding
        // INVISIBLE rather than GONE keeps the phone row's space in the layout, so the password
        // form does not shift position.
        binding.llPhoneLogin.visibility = if (mode == MODE_PASSWORD) View.INVISIBLE else View.VISIBLE
        binding.sllAccountBox.isVisible = mode != MODE_VERIFY_CODE
        binding.tvTip.isVisible = mode == MODE_VERIFY_CODE
        binding.tvForgetPassword.isVisible = mode == MODE_PASSWORD
        val switchView = binding.btnSwitchMode
        if (mode == MODE_VERIFY_CODE) {
            //set text to "密码登录"
            switchView.helper.setNormalLeftDrawable(getDrawable(R.drawable.stu_user_login_mode_password))
            switchView.text = "密码登录"
        } else {
            //set text to "验证码登录"
            binding.etAccount.post {
                binding.etAccount.setSelection(binding.etAccount.length())
            }
            switchView.helper.setNormalLeftDrawable(getDrawable(R.drawable.stu_user_login_mode_code))
            switchView.text = "验证码登录"
        }
        binding.llPasswordLogin.isVisible = mode == MODE_PASSWORD
        //登录方式
        binding.tvTitle.text = if (mode == MODE_VERIFY_CODE) {
            "😊Hi~ 欢迎来到云帆"
        } else {
            "密码登录"
        }
        //重置按钮状态
        binding.btnLogin.isEnabled = if (mode == MODE_VERIFY_CODE) {
            !binding.etPhone.text.isNullOrEmpty()
        } else if (mode == MODE_PASSWORD) {
            !binding.etAccount.text.isNullOrEmpty() && !binding.etPassword.text.isNullOrEmpty()
        } else {
            false
        }

        when (mode) {
            MODE_VERIFY_CODE -> {
                binding.etPhone.requestFocus()
            }
            MODE_PASSWORD -> {
                binding.etAccount.requestFocus()
            }
            else -> {
            }
        }
    }

    /**
     * 校验隐私协议状态
     */
    private fun checkAgreement(): Boolean {
        // Reads the checkbox and vibrates as feedback when it is not ticked; callers then show the
        // privacy dialog.
        val checked = viewBinding.tvPrivacyCheck.isChecked
        if (!checked) {
            vibrateDevice()
        }
        return checked
    }

    /**
     * 打开一键登录授权页
     */
    fun openOneKeyLogin() {
        // Builds the auth page theme only while the helper's activity reference is alive;
        // otherwise a null config is passed and the page opens without it.
        val manager = OneKeyLoginManager.getInstance()
        val helper = oneLoginHelper
        val activityRef = helper.activityRef
        val activity = activityRef.get()
        val config = if (activity == null) {
            null
        } else {
            // window height in dp, the offsets of the auth page are scaled from it
            val heightDp = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds.height() /
                activity.resources.displayMetrics.density
            // The action handler is set before the page opens so checkbox and button events reach
            // the helper from the first interaction.
            OneKeyLoginManager.getInstance().setActionListener(OneLoginActionHandler(helper))
            val builder = ShanYanUIConfig.Builder().setStatusBarHidden(false)
                .setAuthBGImgPath(activity.getDrawable(2131232372)).setNavText("")
                .setNavReturnImgPath(activity.getDrawable(2131230961)).setNavReturnImgHidden(false)
                .setNavReturnBtnWidth(24).setNavReturnBtnHeight(24).setNavReturnBtnOffsetX(5)
                .setAuthNavHidden(false).setLogoImgPath(activity.getDrawable(2131232334)).setLogoWidth(240)
                .setLogoHeight(240).setLogoOffsetBottomY(OneLoginHelper.scaleByDesignWidth(heightDp, 438)).setLogoHidden(false)
                .setNumberColor(-14737633).setNumFieldOffsetBottomY(OneLoginHelper.scaleByDesignWidth(heightDp, 370))
                .setNumberSize(32).setNumberBold(true).setLogBtnText("")
                .setLogBtnImgPath(activity.getDrawable(2131232303))
                .setLogBtnOffsetBottomY(OneLoginHelper.scaleByDesignWidth(heightDp, 268)).setLogBtnWidth(180).setLogBtnHeight(48)
                .setCheckBoxHidden(false)
                .setAppPrivacyOne("云帆用户协议", "https://www.app.example/rule")
                .setPrivacyState(false).setUncheckedImgPath(activity.getDrawable(2131232323))
                .setCheckedImgPath(activity.getDrawable(2131232321)).setCheckBoxWH(16, 16)
                .setPrivacySmhHidden(false).setPrivacyTextSize(12)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#2684FF"))
                .setPrivacyOffsetGravityLeft(true).setPrivacyOffsetBottomY(OneLoginHelper.scaleByDesignWidth(heightDp, 80))
                .setCheckBoxMargin(0, 10, 4, 10).setPrivacyOffsetX(32).setcheckBoxOffsetXY(0, 8)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetBottomY(OneLoginHelper.scaleByDesignWidth(heightDp, 348)).setTextSizeIsdp(true)
                .setPrivacyTextLineSpacing(0.0f, 1.0f).setSloganTextSize(13).setShanYanSloganHidden(true)
            // Bottom margin for the extra text view, derived from the same window height so it
            // scales with the other offsets.
            val recruitMargin = dpToPx(OneLoginHelper.scaleByDesignWidth(heightDp, 232), activity)
            val recruitView = activityRef.get()?.let { act ->
                ShapeTextView(act).apply {
                    text = "我要招人"
                    setTextColor(-10066330)
                    textSize = 14.0f
                    gravity = Gravity.CENTER
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.setMargins(0, 0, 0, recruitMargin)
                    layoutParams = params
                }
            }
            // Custom views are added in order: the recruit text with the helper's action handler,
            // then the other-login row, then the privacy alert.
            val builderWithRecruit = builder.addCustomView(recruitView, false, false, OneLoginActionHandler(helper))
            val otherLoginView = activityRef.get()?.let { act ->
                val view = act.layoutInflater.inflate(R.layout.stu_user_view_one_login_other, null, false)
                // Each required child is looked up and a missing ID throws a NullPointerException
                // naming the resource, so a layout change fails at once.
                val otherButton = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.other_login_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.other_login_button)
                    )
                val qqButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.qq_login_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.qq_login_button)
                    )
                val wechatButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.wechat_login_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.wechat_login_button)
                    )
                val weiboButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.weibo_login_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.weibo_login_button)
                    )
                // The inflated root must be a HorizontalScrollView, otherwise this cast throws.
                val scrollView = view as HorizontalScrollView
                otherButton.onClick {
                    // Closing the auth page reveals this activity's own form underneath.
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                }
                qqButton.onClick {
                    // The buttons call the activity's authorize methods directly, skipping this
                    // screen's agreement check; the auth page has its own privacy checkbox.
                    act.authorizeQQ()
                }
                wechatButton.onClick {
                    act.authorizeWeChat()
                }
                weiboButton.onClick {
                    act.authorizeWeibo()
                }
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                // 32dp side margins and a 20dp bottom margin keep the row inside the page edges.
                params.setMargins(
                    dpToPx(32, scrollView),
                    0,
                    dpToPx(32, scrollView),
                    dpToPx(20, scrollView),
                )
                scrollView.layoutParams = params
                scrollView
            }
            val builderWithOtherLogin = builderWithRecruit.addCustomView(otherLoginView, false, false, null)
            // Builds the alert shown when login is tapped on the auth page without the agreement
            // ticked; it is stored on helper.privacyView for the helper's use.
            val privacyLayout: FrameLayout? = activityRef.get()?.let { act ->
                val operatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(act)
                // A parse failure is caught and gives a null model; the operator agreement is then
                // left out of the text.
                val model = try {
                    // The SDK's operator info string is parsed with Moshi into
                    // PrivacyAgreementModel to get the carrier agreement name and URL.
                    JsonExt.moshi.adapter(PrivacyAgreementModel::class.java).fromJson(operatorInfo)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                val content = SpannableStringBuilder("请先阅读并同意")
                    .apply {
                        // Without a name the apply block returns early, so both the operator link
                        // and the "和" joiner are left out and the text runs straight into this
                        // app's agreement.
                        val name = model?.protocolName ?: return@apply
                        inSpans(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // A missing URL leaves the tap doing nothing instead of opening an
                                // empty page.
                                val url = model?.protocolUrl ?: return
                                Router.with(act).webPage(url).forward()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ds.linkColor
                                ds.isUnderlineText = false
                            }
                        },
                    ) {
                        append("《" + name + "》")
                    }
                        append("和")
                    }
                    .inSpans(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Router.with(act).webPage("https://www.app.example/rule").forward()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ds.linkColor
                                ds.isUnderlineText = false
                            }
                        },
                    ) {
                        append("《云帆用户协议及隐私政策》")
                    }
                val privacyBinding = StuUserViewCheckPrivacyBinding.inflate(act.layoutInflater)
                val layout = privacyBinding.rootLayout
                helper.privacyView = layout
                privacyBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                privacyBinding.tvContent.highlightColor = Color.TRANSPARENT
                privacyBinding.tvContent.text = content
                // Cancel only hides the alert; the checkbox stays unticked and no login runs.
                privacyBinding.btnCancel.onClick {
                    privacyBinding.root.isVisible = false
                }
                // Confirm ticks the SDK checkbox and then triggers the login button, so the
                // carrier login goes ahead without a second tap.
                privacyBinding.btnConfirm.onClick {
                    privacyBinding.root.isVisible = false
                    OneKeyLoginManager.getInstance().setCheckBoxValue(true)
                    OneKeyLoginManager.getInstance().performLoginClick()
                }
                layout.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                layout
            }
            // The custom layout replaces the default privacy alert, and the SDK's own checkbox tip
            // is switched off.
            builderWithOtherLogin.addCustomPrivacyAlertView(privacyLayout).setCheckBoxTipDisable(true).build()
        }
        // Must run before openLoginAuth so the page opens with this theme.
        manager.setAuthThemeConfig(config, null)
        // The first callback, the open result, is ignored; only the second, the login result,
        // leads to a server login.
        OneKeyLoginManager.getInstance().openLoginAuth(
            true,
            { _, _ -> },
            { code, result ->
                // 1000: the carrier confirmed the number; the result carries the token to log in with
                if (code == 1000) {
                    // optString gives an empty token when the key is absent; a result that is not
                    // valid JSON makes the JSONObject constructor throw.
                    viewModel.loginByFlashLogin(JSONObject(result).optString("token"))
                }
            },
        )
    }

    /**
     * Called by ScanCodeLoginHelper after a scan login; onLoginResult runs in lifecycleScope, so
     * it stops if the activity is destroyed.
     */
    override fun onLoginSuccess() {
        lifecycleScope.launchCatch {
            // Whatever onLoginResult publishes reaches the guideData observer, which navigates and
            // finishes this screen.
            viewModel.onLoginResult(null, "")
        }
    }

    /**
     * 跳转到验证码页面
     */
    private fun navigateToVerifyCode(token: String, isAuth: Boolean) {
        // isAuth is true only when a code has already been sent, so the toast is never shown for
        // the no-token path.
        if (isAuth) {
            showToast("验证码发送成功")
        }
        // The phone number is re-read and trimmed at navigation time, so it matches what
        // checkCachedVerifyCode was given.
        startActivity(
            VerifyCodeActivity.createIntent(
                this,
                0,
                0,
                viewBinding.etPhone.text.toString().trim(),
                countryCode,
                // no code sent yet (empty token): the code screen sends one when it opens
                token.ifEmpty { null },
            )
        )
    }

    /**
     * @param function 隐私协议校验通过后回调
     */
    private fun showCheckAuthPrivacyDialog(function: () -> Unit) {
        // Shown when an action is tried with the agreement unticked; the agreement title inside
        // the message opens the rule page.
        val showPrivacyAgreementsDialog = TipsCommonDialog(this).apply {
            //标题
            setTitleText("提示")
            setMessage(
                SpannableStringBuilder("请先阅读并同意").inSpans(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Router.with(this@LoginActivity)
                                .webPage("https://www.app.example/rule")
                                .forward()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    },
                ) {
                    append("《云帆用户协议及隐私政策》")
                }
            )
            //同意
            setPrimaryButton(
                listener = { _ ->
                    this@LoginActivity.viewBinding.tvPrivacyCheck.isChecked = true
                    function()
                },
            )
            //不同意
            setCancelButton()
        }

        showPrivacyAgreementsDialog.show()
    }

    //国家选择
    private var countryCode = "+86"

    /**
     * SDK listeners and the scan helper's activity reference are released before super.onDestroy
     * so no callback reaches the finished screen.
     */
    override fun onDestroy() {
        //一键登录
        OneKeyLoginManager.getInstance().removeAllListener()
        scanCodeLoginHelper.activity = null

        super.onDestroy()
        // The share helpers keep static state (listeners, job); clearing it stops them from
        // calling back into a destroyed activity.
        WeChatHelper.reset()
        // The Weibo job is cancelled and nulled together with its listener so a later screen
        // starts without leftover state.
        WeiboHelper.shareJob?.cancel()
        WeiboHelper.shareJob = null
        WeiboHelper.authorizeListener = null
        QQHelper.release()
    }

}
