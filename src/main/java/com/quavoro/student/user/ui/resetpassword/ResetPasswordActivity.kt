/*
 * Runs the reset-password screen: the user types a new password twice and submits through a click
 * listener built from the binding and this activity. The screen reacts to the view model's
 * resetResult, which the view model sets only after a successful reset call. When that happens, a
 * logged-in user is routed back to the account setting page. Anyone else is sent to a fresh login
 * task. Root padding follows the system bar insets, both now and on every later inset change.
 */
package com.quavoro.student.user.ui.resetpassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.addInputFilter
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.databinding.StuUserActivityResetPasswordBinding
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.Router

class ResetPasswordActivity : StudentBindingActivity<StuUserActivityResetPasswordBinding>() {

    /**
     * Activity-scoped through viewModels, so the same instance and its resetResult outlive
     * configuration changes of this activity.
     */
    internal val viewModel by viewModels<ResetPasswordViewModel>()

    /** The account, the code it was sent and its area code, as VerifyCodeActivity passes them. */
    internal val lazyFirst = lazy(LazyThreadSafetyMode.NONE) { IntentExtraGetter(this, 0).invoke() as String }
    /**
     * A null or non-String value from the getter fails the cast and throws on first access, not at
     * construction.
     */
    internal val lazySecond = lazy(LazyThreadSafetyMode.NONE) { IntentExtraGetter(this, 1).invoke() as String }
    internal val lazyThird = lazy(LazyThreadSafetyMode.NONE) { IntentExtraGetter(this, 2).invoke() as String }

    /**
     * The value is read from the intent once, on first access, then cached; it is null when the
     * extra is absent.
     */
    val captcha: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("captcha") }

    val phone: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("phone") }

    val verifyCode: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("verifyCode") }

    override fun initView() {
        viewModel.initUIStateObserver()

        // The view model sets resetResult only inside the success block, so every value seen here
        // is treated as a successful reset.
        viewModel.resetResult.observe(this) {
            // Login state is checked when the result arrives, not when the screen opened.
            if (StudentUserManager.isLoggedIn) {
                showToast("重置成功")
                // With CLEAR_TOP plus SINGLE_TOP, an account_setting instance already in the task
                // is reused and the activities above it are removed, instead of a new one being
                // stacked.
                Router.with(this)
                    .host("setting")
                    .path("account_setting")
                    .addIntentFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    .afterStartActivityAction(IntentExtraGetter(this, 3))
                    .forward()
            } else {
                showToast("重置成功，请登录")
                val loginIntent = Intent(this, LoginActivity::class.java)
                loginIntent.putExtra("key_mode", 0)
                // NEW_TASK with CLEAR_TASK empties the current task, so login becomes its only
                // activity.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(loginIntent)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // Keep the root content clear of the status and navigation bars
        val rootLayout = viewBinding.root
        // rootWindowInsets stays null until the view is attached, so the padding is deferred with
        // post; return@post skips it if insets are still missing then.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                val rootInsets = rootLayout.rootWindowInsets ?: return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        // Reapplies top and bottom padding on every later inset dispatch, keeping the existing
        // left and right padding.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            compat
        }

        viewBinding.titleBar.addBackButton().setOnClickListener { finish() }

        viewBinding.run {
            // Each password field enables the button only when both fields have text
            mapOf(editText to editText2, editText2 to editText).forEach { (input, other) ->
                input.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Past 16 characters the toast only warns: the text is not cut and the
                        // button can still be enabled. For example, a 17-character entry shows the
                        // toast on each edit.
                        if ((s?.length ?: 0) > 16) {
                            showToast("\u8d85\u51fa\u5bc6\u7801\u957f\u5ea6\uff0c\u8bf7\u4fee\u6539")
                        }
                        // A null Editable counts as empty, so the button is disabled.
                        primaryButton.isEnabled = s?.isNotEmpty() == true && other.text.isNotEmpty()
                    }

                    override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                })
                input.addInputFilter()
            }

            checkBox.setOnCheckedChangeListener(CheckChangeListener(this, 0))
            checkBox2.setOnCheckedChangeListener(CheckChangeListener(this, 1))

            primaryButton.setOnClickListener(ResetPasswordClickListener(this, this@ResetPasswordActivity))
        }
    }

    override fun inflateBinding() = StuUserActivityResetPasswordBinding.inflate(layoutInflater)

    companion object {
        const val defaultState = 0
    }

}
