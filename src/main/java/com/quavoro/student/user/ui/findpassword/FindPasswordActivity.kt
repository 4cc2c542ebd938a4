/*
 * Runs a password-recovery screen where the user enters either a mobile number or an email address
 * and asks for a verification code. The verifyMode field decides which input is shown and which
 * one enables the submit button, and setVerifyMode applies a mode to the layouts, the title-bar
 * toggle, focus and the submit state. initView wires the text watchers, clear icons and click
 * handlers, and it must create the title-bar button before setVerifyMode can run. goToVerifyCode
 * opens VerifyCodeActivity with the trimmed input of the current mode, and getSceneCode gives a
 * string that depends on the mode.
 */
package com.quavoro.student.user.ui.findpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserActivityFindPasswordBinding
import com.quavoro.student.user.ui.verify.VerifyCodeActivity

class FindPasswordActivity : StudentBindingActivity<StuUserActivityFindPasswordBinding>(true) {
    companion object {
        const val MODE_MOBILE = 0
        const val MODE_EMAIL = 1

        /**
         * Passes no extras, so each launch starts in MODE_MOBILE.
         */
        fun start(context: Context) {
            val intent = Intent(context, FindPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * As a plain field it can be assigned directly, but that skips the view updates that
     * setVerifyMode performs.
     */
    @JvmField
    var verifyMode = MODE_MOBILE // 0 手机号，1 邮箱

    val viewModel: FindPasswordViewModel by viewModels()
    /**
     * Only goToVerifyCode reads it, and only in mobile mode; nothing in this file changes it.
     */
    var countryCode = "+86"

    override fun initData() {
        viewModel.initUIStateObserver()

        // Observed with this activity as lifecycle owner, so values arrive only while the screen
        // is started and the observer is removed on destroy.
        viewModel.verifyCodeLiveData.observe(this, FindPasswordActionHandler(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        viewBinding.root.apply {
            // 按系统栏 insets 设置上下内边距
            if (rootWindowInsets == null) {
                // rootWindowInsets stays null until the view is attached, so the padding is
                // applied after post runs on the attached view.
                post {
                    if (rootWindowInsets != null) {
                        val bars = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        setPadding(this.paddingLeft, bars.top, this.paddingRight, bars.bottom)
                    }
                }
            } else {
                val bars = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                setPadding(this.paddingLeft, bars.top, this.paddingRight, bars.bottom)
            }
            // Keeps the top and bottom padding in step with later inset changes; returning the
            // insets unconsumed lets child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, i ->
                val bars = i.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    v.paddingLeft,
                    bars.top,
                    v.paddingRight,
                    bars.bottom
                )
                i
            }
        }

        viewBinding.titleBar.addBackButton().setOnClickListener(FindPasswordFinishListener(this))
        titleBarMore = viewBinding.titleBar.addTextButton(R.id.btnVerifyMode, "")

        setVerifyMode(verifyMode)

        titleBarMore.onClick(FindPasswordActionHandler(this, 2))

        viewBinding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearCodeImageView.isVisible = s.isNullOrEmpty().not()
                viewBinding.submitButton.isEnabled = s.isNullOrEmpty().not()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        viewBinding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearPhoneImageView.isVisible = s.isNullOrEmpty().not()
                // In email mode this is always false, so any change to the phone field leaves
                // submit disabled.
                viewBinding.submitButton.isEnabled =
                    verifyMode == MODE_MOBILE && s.isNullOrEmpty().not()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        viewBinding.clearPhoneImageView.onClick(FindPasswordClearAction(viewBinding, 0))
        viewBinding.clearCodeImageView.onClick(FindPasswordClearAction(viewBinding, 1))
        viewBinding.sendCodeTextView.onClick(FindPasswordActionHandler(this, 3))
        viewBinding.submitButton.onClick(FindPasswordActionHandler(this, 4))

        // Posting delays the focus work until the view's message queue runs, after the first
        // layout.
        viewBinding.phoneEditText.post(FindPasswordFocusRunnable(viewBinding))
    }

    private lateinit var titleBarMore: Button
    fun setVerifyMode(mode: Int) {
        verifyMode = mode
        // 1 为邮箱验证
        viewBinding.phoneLayout.isInvisible = verifyMode == 1
        viewBinding.codeLayout.isVisible = verifyMode == 1
        titleBarMore.text = if (verifyMode == MODE_MOBILE) "邮箱验证" else "手机号验证"
        viewBinding.hintTextView.text = if (verifyMode == MODE_MOBILE) "手机号验证" else "邮箱验证"
        // Example: switching to mode 1 with an empty code field disables submit, even if a phone
        // number was typed. Any other mode value also disables it.
        val isSubmitEnabled = when (verifyMode) {
            MODE_MOBILE -> viewBinding.phoneEditText.text.isNotEmpty()
            1 -> viewBinding.codeEditText.text.isNotEmpty()
            else -> false
        }
        viewBinding.submitButton.isEnabled = isSubmitEnabled
        when (verifyMode) {
            MODE_MOBILE -> viewBinding.phoneEditText.requestFocus()
            1 -> viewBinding.codeEditText.requestFocus()
            else -> {}
        }
    }

    override fun inflateBinding(): StuUserActivityFindPasswordBinding =
        StuUserActivityFindPasswordBinding.inflate(layoutInflater)

    fun getSceneCode(): String {
        // Every mode other than MODE_MOBILE gets the second string.
        return if (verifyMode == MODE_MOBILE) "zhmmsjh" else "zhmmyx"
    }

    fun goToVerifyCode(sendCodeResponse: String?, res: Boolean) {
        // res only decides whether the toast is shown; the navigation below runs either way.
        if (res) {
            showToast("验证码发送成功")
        }

        if (verifyMode == MODE_MOBILE) {
            // Sends the trimmed phone text together with countryCode.
            VerifyCodeActivity.start(
                this,
                1,
                0,
                viewBinding.phoneEditText.text.toString().trim(),
                countryCode,
                sendCodeResponse
            )
        } else {
            // In email mode the code field's text is sent as the account, and no country code is
            // passed.
            VerifyCodeActivity.start(
                this,
                1,
                1,
                viewBinding.codeEditText.text.toString().trim(),
                null,
                sendCodeResponse
            )
        }
    }
}
