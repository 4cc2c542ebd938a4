/*
 * Shows the HR login screen in one of two modes held in mode: a phone mode that either reopens the
 * code-entry screen or shows a verification-code dialog, and an account mode that passes account
 * and password to the view model. initListener wires the text watchers, the view-model observers
 * and the click handlers. initView sets up the system-bar padding, the title bar and the agreement
 * text. Both end by calling updateLoginButton, which recomputes logoImage's enabled state from the
 * mode and the field contents. showCheckAuthPrivacyDialog ticks the agreement toggle before
 * running a deferred action.
 */
package com.quavoro.hr.user.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.router.appPath
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBindingActivity
import com.quavoro.hr.user.databinding.HrLoginActivityLoginBinding
import com.quavoro.hr.user.databinding.HrLoginViewStudentLoginBinding
import com.quavoro.hr.user.ui.verify.HrVerifyCodeActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.view.onClick
import com.quavoro.hr.user.ui.dialog.textChangeFlow
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

/**
 * Registers the activity with the router under this host and path, so other modules can open it by
 * route rather than by class.
 */
@RouterAnno(host = "hrLogin", path = "hrLoginAct", desc = "HR登录页面")
class HrLoginActivity :
    HRBindingActivity<HrLoginActivityLoginBinding>(true) {

    val viewModel: HrLoginVM by viewModels()

    // ============== DA相关 ==============
    private val page = DAHelper.DAPage().apply { pageName = "yzmdl" }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HrLoginActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes the
            // existing task's activities so login becomes the only screen left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; login launches the code-entry screen through it.
     */
    val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CountDownResultCallback(this)
        )

    /**
     * The binding is created on its first read of value in initView; NONE skips locking, which is
     * fine because only the main thread reads it.
     */
    private val bindingLazy: Lazy<HrLoginViewStudentLoginBinding> =
        @Suppress("UNCHECKED_CAST")
        lazy(LazyThreadSafetyMode.NONE, LoginFunction(this, 0) as () -> HrLoginViewStudentLoginBinding)

    override fun inflateViewBinding() =
        HrLoginActivityLoginBinding.inflate(layoutInflater)

    /**
     * Mutable and starts in phone mode; updateLoginButton, onResume and login all branch on it, so
     * the enabled state must be recomputed whenever it changes.
     */
    var mode: HrLoginMode = HrLoginMode.ModeMobile

    override fun initListener() {
        viewModel.initUIStateObserver()
        viewModel.userInfo.observe(this, HrLoginActionHandler(this, 5))
        HrUserManager.addLogoutListener(LogoutFinishListener(this))

        viewBinding.switchCheckedText.onClick(HrLoginActionHandler(this, 6))

        viewModel.verifyCodeResult.observe(this, HrLoginActionHandler(this, 7))

        viewBinding.run {
            // The index identifies the field: 0 is passwordEdit, 1 is accountEdit and 2 is
            // codeEdit, which has no icon and only triggers the button update.
            listOf(passwordEdit, accountEdit, codeEdit).forEachIndexed { index, editText ->
                editText.textChangeFlow()
                    .distinctUntilChanged()
                    .onEach { text ->
                        if (index == 0) { // Editing phone number
                            togglePasswordIcon.visibility =
                                if (text.isNotEmpty()) View.VISIBLE else View.GONE
                        } else if (index == 1) { // Editing account
                            clearAccountIcon.visibility =
                                if (text.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                        // The update runs for every field, so typing in a field that the current
                        // mode ignores still refreshes the state. distinctUntilChanged drops
                        // repeated identical text, and the collection stops when the lifecycle
                        // scope is cancelled.
                        updateLoginButton() // Always update button state
                    }
                    .launchIn(lifecycleScope)
            }
        }
        viewBinding.switchText.onClick(HrLoginActionHandler(this, 8))
        viewBinding.logoImage.onClick(HrLoginActionHandler(this, 9))

        viewBinding.run {
            loginButton.onClick(HrLoginActionHandler(this@HrLoginActivity, 0))
            agreementCheckBox.setOnCheckedChangeListener(PasswordVisibilityListener(this@HrLoginActivity))
            togglePasswordIcon.onClick(HrLoginActionHandler(this@HrLoginActivity, 10))
            clearAccountIcon.onClick(HrLoginActionHandler(this@HrLoginActivity, 2))
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Pad top and bottom by the system bar insets
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached, so the padding is deferred to a
        // posted runnable; the runnable gives up if insets are still missing.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Keeps the top and bottom padding in step with later inset changes while leaving the left
        // and right padding unchanged; the listener returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        viewBinding.titleBar.addBackButton().onClick(HrLoginActionHandler(this, 1))

        // The first read of bindingLazy.value here inflates the extra binding, and its root is
        // placed at the right of the title bar.
        viewBinding.titleBar.addRightView(bindingLazy.value.root, MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT), null)
        // ClickableSpan only receives taps when LinkMovementMethod is set; the transparent
        // highlight hides the pressed-state background.
        viewBinding.forgotText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.forgotText.highlightColor = Color.TRANSPARENT
        viewBinding.forgotText.text = SpannableStringBuilder().apply {
            inSpans(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewBinding.switchCheckedText.toggle()
                    }

                    // Left empty, so the lead-in text keeps the normal text style while tapping it
                    // still toggles switchCheckedText.
                    override fun updateDrawState(ds: TextPaint) {
                        // 不设置颜色和下划线，使用默认样式
                    }
                },
            ) {
                append("登录注册后即代表您已同意") // 这里的文本将应用 ClickableSpan
            }
            inSpans(
                object : ClickableSpan() {
                    // Opens the rules page through the router's web path, passing the address as
                    // the url extra.
                    override fun onClick(widget: View) {
                        Router.with(this@HrLoginActivity)
                            .appPath("web")
                            .putString("url", "https://www.careers.example/rule")
                            .forward()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = 0xFF2684FF.toInt()
                        ds.isUnderlineText = false
                    }
                },
            ) {
                append("《青禾用户协议及隐私政策》") // 这里的文本将应用 ClickableSpan
            }
        }
        updateLoginButton()
    }

    fun updateLoginButton() {
        // For example, in account mode with accountEdit holding text and codeEdit empty, logoImage
        // is disabled until codeEdit gets text; in phone mode only passwordEdit counts.
        viewBinding.logoImage.isEnabled = when (mode) {
            HrLoginMode.ModeMobile -> viewBinding.passwordEdit.text?.isNotEmpty() == true
            HrLoginMode.ModeAccount -> {
                viewBinding.accountEdit.text?.isNotEmpty() == true &&
                        viewBinding.codeEdit.text?.isNotEmpty() == true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The event fires on every resume, including a return from the code-entry screen, and
        // which event is sent depends on the mode at that moment.
        if (mode == HrLoginMode.ModeMobile) {
            DAHelper.addEvent(
                "yzmdl",
                "Login",
                "hr_1000001",
            )
        } else {
            DAHelper.addEvent(
                "dly",
                "Login",
                "hr_1000004"
            )
        }
    }

    fun login() {
        when (mode) {
            HrLoginMode.ModeMobile -> {
                page.addEvent("Login", "hr_1000002")
                // A blank switchText falls back to +86 as the country code.
                val countryCode = viewBinding.switchText.text.toString().trim().ifEmpty {
                    "+86"
                }
                val phone = viewBinding.passwordEdit.text?.trim().toString()
                // If the view model still holds this same phone and a countdown is running (for
                // example 42 seconds left), the code-entry screen reopens with those seconds and
                // no new code is requested.
                if (viewModel.phone == phone && viewModel.countdownSeconds > 0) {
                    val intent = HrVerifyCodeActivity.createIntent(
                        this, viewModel.countdownSeconds, countryCode, phone
                    )
                    loginLauncher.launch(intent)
                } else {
                    // Otherwise a new request goes through the dialog, with an action that carries
                    // the phone and the country code.
                    VerificationCodeDialog.show2(
                        this, GetVerifyCodeAction(this, phone, countryCode)
                    )
                }
            }

            HrLoginMode.ModeAccount -> {
                DAHelper.addEvent(
                    "dly",
                    "Login",
                    "hr_1000005",
                )
                val account = viewBinding.accountEdit.text.toString().trim()
                val password = viewBinding.codeEdit.text.toString().trim()
                // Both values are trimmed before being sent; their result comes back through the
                // view-model observers registered in initListener.
                viewModel.accountLogin(account,
                    password)
            }
        }
    }

    /**
     * Asks for consent to the user agreement first; agreeing ticks the agreement and runs [function].
     */
    fun showCheckAuthPrivacyDialog(function: () -> Any?) {
        TipsCommonDialog(this).apply {
            setTitleText("提示")
            setMessage(
                SpannableStringBuilder("请先阅读并同意").inSpans(PrivacyRuleSpan(this@HrLoginActivity)) {
                    append("《青禾用户协议及隐私政策》")
                }
            )
            // The toggle is set before function runs, so the deferred action already sees the
            // agreement as accepted.
            setPrimaryButton(listener = { _ ->
                viewBinding.switchCheckedText.isChecked = true
                function()
            })
            // Cancelling leaves the toggle unchanged and function is not run.
            setCancelButton()
        }.show()
    }
}
