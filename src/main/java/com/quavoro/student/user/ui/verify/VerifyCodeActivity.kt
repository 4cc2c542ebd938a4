/*
 * Runs the screen where a user types a six-character code sent to a phone (type 0) or email
 * account. Launch extras written by createIntent fix mode, type, account and area code. Without an
 * rdid a code is requested at once; with one, the countdown is resumed and the sent hint is shown.
 * Sending goes through the captcha dialog for phone or straight to the view model for email, and
 * the view model's LiveData results come back through VerifyResultHandler. Completed input becomes
 * a login when mode is 0, otherwise a phone or email code check, each passing the current rdid.
 */
package com.quavoro.student.user.ui.verify

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.databinding.StuUserActivityVerifyCodeBinding
import com.quavoro.student.user.utils.getRemainingSeconds
import com.quavoro.student.user.widget.AuthCodeInputView

class VerifyCodeActivity : StudentBindingActivity<StuUserActivityVerifyCodeBinding>() {

    /**
     * Request id passed with every login or code check. It starts from the key_rdid extra in
     * initView and is overwritten by each showSendHint call, so a check after a resend uses the
     * newest id.
     */
    var rdid: String? = null

    val viewModel: VerifyCodeViewModel by viewModels()

    /**
     * Each extra is read once from the launch intent on first use, without synchronization.
     * Missing extras fall back to 0 or an empty string; platform stays null.
     */
    val mode: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_mode", 0) }
    val type: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_type", 0) }
    val account: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_account") ?: "" }
    val areaCode: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_area_code") ?: "" }
    val platform: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_platform") }

    /**
     * Looks up each required child in turn and updates id before every lookup, so if one is
     * missing the exception names that exact resource. The first missing view stops the search.
     * The root must be a LinearLayout or the cast fails.
     */
    override fun inflateBinding(): StuUserActivityVerifyCodeBinding {
        val view = layoutInflater.inflate(2131559386, null, false)
        var id = 2131363346
        val contentLayout: LinearLayoutCompat? = ViewBindings.findChildViewById(view, id)
        if (contentLayout != null) {
            id = 2131364498
            val titleBar: CustomTitleBar? = ViewBindings.findChildViewById(view, id)
            if (titleBar != null) {
                id = 2131364793
                val textView: TextView? = ViewBindings.findChildViewById(view, id)
                if (textView != null) {
                    id = 2131364972
                    val textView2: TextView? = ViewBindings.findChildViewById(view, id)
                    if (textView2 != null) {
                        id = 2131364660
                        val textView3: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                        if (textView3 != null) {
                            id = 2131365053
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = 2131364684
                                val textView4: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                if (textView4 != null) {
                                    id = 2131365137
                                    val authCodeInputView: AuthCodeInputView? = ViewBindings.findChildViewById(view, id)
                                    if (authCodeInputView != null) {
                                        return StuUserActivityVerifyCodeBinding(
                                            view as LinearLayout,
                                            contentLayout,
                                            titleBar,
                                            textView,
                                            textView2,
                                            textView3,
                                            textView4,
                                            authCodeInputView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

        // The view model's own UI-state observer is set up before the result observers below are
        // attached.
        viewModel.initUIStateObserver()

        // The countdown, the code sent, the code verified (by mode), the login's guide data and the
        // accounts to choose from each go to their branch of VerifyResultHandler.
        viewModel.countDownState.observe(this, VerifyResultHandler(this, 1)::invoke)
        viewModel.verifyCodeLiveData.observe(this, VerifyResultHandler(this, 2)::invoke)
        viewModel.mobileLiveData.observe(this, VerifyResultHandler(this, 0)::invoke)
        viewModel.guideLiveData.observe(this, VerifyResultHandler(this, 3)::invoke)
        viewModel.mergeLiveData.observe(this, VerifyResultHandler(this, 4)::invoke)

        // This resend trigger and textView2 in initView both call sendVerifyCode, so they behave
        // the same.
        viewBinding.textView4.onClick {
            sendVerifyCode()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        enableEdgeToEdge()
        // Pad the root view by the top and bottom system bar insets
        val rootLayout = viewBinding.root
        // rootWindowInsets is null until the view is attached, so the padding is deferred with
        // post. If insets are still null then, the listener below applies them when they arrive.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) {
                    return@post
                }
                val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    systemBarsInsets.top,
                    rootLayout.paddingRight,
                    systemBarsInsets.bottom
                )
            }
        } else {
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                systemBarsInsets.top,
                rootLayout.paddingRight,
                systemBarsInsets.bottom
            )
        }
        // Reapplies the padding whenever insets change; only top and bottom follow the system
        // bars, while left and right keep their current padding. Returning insets unchanged leaves
        // them for child views.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(
                v.paddingLeft,
                systemBarsInsets.top,
                v.paddingRight,
                systemBarsInsets.bottom
            )
            insets
        }
        rdid = intent.getStringExtra("key_rdid")
        viewBinding.titleBar.addBackButton().setOnClickListener {
            finish()
        }
        viewBinding.authCodeInputView.setInputListener(object : AuthCodeInputView.InputListener {
            override fun onInputComplete(text: String) {
                // Only a six-character entry sends a request. For example, mode 1 with type 1
                // calls checkVerifyCodeEmail, which takes no area code. Any mode other than 0
                // falls through to the type check.
                if (text.length == 6) {
                    if (mode == 0) {
                        viewModel.login(areaCode, account, text, rdid.orEmpty())
                    } else if (type == 0) {
                        viewModel.checkVerifyCodeMobile(areaCode, account, text, rdid.orEmpty())
                    } else {
                        viewModel.checkVerifyCodeEmail(account, text, rdid.orEmpty())
                    }
                }
            }
        })
        viewBinding.textView2.setOnClickListener {
            sendVerifyCode()
        }
        // For an existing rdid the cooldown is looked up by account kind. A type other than 0 or 1
        // gives 0 seconds. The hint is then shown without a toast.
        if (rdid == null) {
            sendVerifyCode()
        } else {
            val countDownSeconds = when (type) {
                0 -> getRemainingSeconds("mobile", areaCode).toInt()
                1 -> getRemainingSeconds("email", areaCode).toInt()
                else -> 0
            }
            viewModel.countDown(type, countDownSeconds, areaCode)
            showSendHint(rdid!!, false)
        }
        // A voice code: the input is cleared, then the captcha sends the code as a voice call
        viewBinding.textView3.onClick {
            viewBinding.authCodeInputView.setText("")
            VerificationCodeDialog.show2(this@VerifyCodeActivity, CaptchaVerifiedAction(this@VerifyCodeActivity, 0))
        }
    }

    /**
     * Records rid as the current request id and hides contentLayout, then writes the hint into
     * textView. Phone hints get a dark colour and bold on the area code and account; email hints
     * get only the colour.
     */
    fun showSendHint(rid: String, showSuccessToast: Boolean) {
        if (showSuccessToast) {
            showToast("验证码发送成功")
        }
        rdid = rid
        viewBinding.contentLayout.visibility = View.GONE

        if (type == 0) {
            val prefixText = "验证码已发送至手机 "
            val phoneText = "$areaCode $account"
            val builder = SpannableStringBuilder(prefixText)
            val color = 0xFF3F424F.toInt()
            val colorSpan = ForegroundColorSpan(color)
            // start and phoneStart both equal the prefix length, so colour and bold cover the same
            // range. For example, a 10-character prefix with area code "86" and an 11-digit
            // account appends 14 characters, so the spans cover 10 to 24. INCLUSIVE_EXCLUSIVE
            // keeps text inserted at the span start inside the span.
            val start = builder.length
            val styleSpan = StyleSpan(Typeface.BOLD)
            val phoneStart = builder.length
            builder.append(phoneText)
            builder.setSpan(styleSpan, phoneStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.textView.text = builder
        } else {
            val prefixText = "验证码已发送至邮箱 "
            val emailText = account
            val builder = SpannableStringBuilder(prefixText)
            val colorSpan = ForegroundColorSpan(0xFF3F424F.toInt())
            val start = builder.length
            builder.append(emailText)
            builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.textView.text = builder
        }
    }

    /**
     * Phone codes go through the captcha dialog first, with a CaptchaVerifiedAction built with 1
     * (the voice button uses 0). Email codes are requested directly for account.
     */
    fun sendVerifyCode() {
        if (type == 0) {
            VerificationCodeDialog.show2(this, CaptchaVerifiedAction(this, 1))
        } else {
            viewModel.getVerifyCode(account)
        }
    }

    /**
     * Hides the keyboard tied to the code input when the screen pauses. Any exception from the
     * service lookup or the hide call is caught and ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(viewBinding.authCodeInputView.windowToken, 0)
        } catch (ignore: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested in a post so that it runs after pending layout work on the view.
        viewBinding.authCodeInputView.post {
            viewBinding.authCodeInputView.requestFocus()
        }
    }

    companion object {
        /**
         * Stores the arguments under the keys that the lazy properties and initView read. A null
         * areaCode reads back as an empty string, while a null rdid stays null, which makes the
         * screen send a fresh code.
         */
        fun createIntent(
            context: Context,
            mode: Int,
            type: Int,
            account: String,
            areaCode: String?,
            rdid: String?,
            platform: String? = null,
        ): Intent {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("key_mode", mode)
            intent.putExtra("key_type", type)
            intent.putExtra("key_account", account)
            intent.putExtra("key_area_code", areaCode)
            intent.putExtra("key_rdid", rdid)
            intent.putExtra("key_platform", platform)
            return intent
        }

        /**
         * Launches without a platform extra; use createIntent directly to pass one.
         */
        fun start(
            activity: StudentBindingActivity<*>,
            mode: Int,
            type: Int,
            account: String,
            areaCode: String?,
            rdid: String?,
        ) {
            activity.startActivity(createIntent(activity, mode, type, account, areaCode, rdid, null))
        }
    }

}
