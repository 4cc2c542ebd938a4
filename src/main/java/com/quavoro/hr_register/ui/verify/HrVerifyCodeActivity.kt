/*
 * Runs the SMS code entry screen for a phone number. It reads the countdown, area code and number
 * from the intent extras that createIntent writes. The view model owns the countdown, code sending
 * and verification, and the activity observes its LiveData to update the resend label, the voice
 * link and the input. A verified user is sent to one of four screens, or shown a status dialog.
 * Back and confirm both close with RESULT_OK, returning the remaining countdown and the number.
 */
package com.quavoro.hr_register.ui.verify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels

import com.quavoro.authentication.widget.AuthCodeInputView
import com.quavoro.baselibrary.dialog.CaptchaDialog
import com.quavoro.baselibrary.extension.setNavBar
import com.quavoro.baselibrary.extension.setStatusBar
import com.quavoro.hr_register.HrBaseActivity
import com.quavoro.hr_register.ui.company.BusinessLicenseActivity
import com.quavoro.hr_register.ui.home.HrLoginHomeActivity
import com.quavoro.hr_register.ui.identity.IdentityAuthActivity
import com.quavoro.hr_register.ui.identity.PersonalAuthActivity
import com.quavoro.ktutils.core.ActivityStack
import com.quavoro.ktutils.core.UserStatusHandler
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router

import com.quavoro.hr_register.ui.verify.VerifyCodeBinding

class HrVerifyCodeActivity : HrBaseActivity<VerifyCodeBinding>() {
    private val viewModel by viewModels<VerifyCodeViewModel>()

    /**
     * Falls back to 60 only when the extra is absent. Lazy, so the intent is read on first use.
     */
    private val countDownTime by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(COUNT_DOWN_TIME_KEY, 60) }

    private val tel by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(TEL_KEY) ?: "" }

    /**
     * "+86" applies only when the extra is missing. An empty string passed in stays empty and
     * makes a completed code close the screen.
     */
    private val areaCode by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(AREA_CODE_KEY) ?: "+86" }

    /**
     * Enabled from the start, so back always returns a result instead of a plain cancel, using the
     * same extras as onConfirmClick.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(COUNT_DOWN_TIME_KEY, viewModel.countDownValue.value)
                putExtra(TEL_KEY, tel)
            })
            finish()
        }
    }

    override fun initView() {
        registerViewModel(viewModel)
        initObservers()
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.authCodeInput.setInputListener(object : AuthCodeInputView.InputListener {
            override fun onCodeComplete(code: String) {
                // With no number or area code there is nothing to verify against, so a completed
                // code just closes the screen.
                if (tel.isNotEmpty() && areaCode.isNotEmpty()) {
                    viewModel.verifyCode(tel, areaCode, code)
                } else {
                    finish()
                }
            }
        })
        binding.tvResend.onClick { onResendClick() }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar(this)
        setNavBar(this)

        viewModel.startCountDown(countDownTime)
        binding.btnConfirm.root.onClick { onConfirmClick() }

        binding.tvTel.text = SpannedString(SpannableStringBuilder().apply {
            val prefix = "验证码已发送至 "
            append(prefix)

            val nickname = "$areaCode $tel"
            append(nickname)
            // The colour starts after the prefix and ends at the current length, so it covers only
            // the area code and number. For example, "+86" and "123" give a 7-character span "+86
            // 123".
            setSpan(
                ForegroundColorSpan(0xFF292929.toInt()),
                prefix.length,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })

        // Without LinkMovementMethod the ClickableSpan below never receives taps.
        binding.tvSpeechVerifyCode.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSpeechVerifyCode.text =
            SpannableStringBuilder("未收到短信，").apply {
                val start = length
                append("语音接收验证码")
                val end = length
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Clears any typed code before the captcha. The final true asks for the
                        // voice variant, while onResendClick passes false.
                        binding.authCodeInput.setText("")
                        CaptchaDialog.show(this@HrVerifyCodeActivity) { randStr, ticket ->
                            if (tel.isNotEmpty()) {
                                viewModel.sendVerifyCode(tel, areaCode, randStr, ticket, true)
                            }
                        }
                    }

                    // Keeps the theme link colour but drops the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        binding.tvVerifyCodeHelp.onClick { onServiceClick() }
    }

    // Shows the captcha, then requests a new SMS code
    private fun onResendClick() {
        CaptchaDialog.show(this) { randStr, ticket ->
            if (tel.isNotEmpty()) {
                viewModel.sendVerifyCode(tel, areaCode, randStr, ticket, false)
            }
        }
    }

    // Returns the remaining countdown and phone number to the caller
    private fun onConfirmClick() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(COUNT_DOWN_TIME_KEY, viewModel.countDownValue.value)
            putExtra(TEL_KEY, tel)
        })
        finish()
    }

    private fun onServiceClick() {
        Router.with(this).host("other").path("service").forward()
    }

    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        viewModel.enableButton.observe(this) {
            // Only the value 1 changes anything, and it only disables. Re-enabling happens solely
            // through resendEnabled.
            if (it == 1) binding.tvResend.isEnabled = false
        }
        viewModel.resendEnabled.observe(this) {
            // A null emission is ignored. A value of 1 re-enables resend, restores its label and
            // reveals the voice-code link.
            it ?: return@observe
            if (it == 1) {
                binding.tvResend.isEnabled = true
                binding.tvResend.text = "重新获取验证码"
                if (binding.tvSpeechVerifyCode.visibility != View.VISIBLE) binding.tvSpeechVerifyCode.visibility =
                    View.VISIBLE
            }
        }

        viewModel.countDownValue.observe(this) {
            // Each tick replaces the label with the remaining seconds, e.g. 42 shows "(42s)".
            binding.tvResend.text = "重新发送(${it}s)"
        }

        // Null means no login result yet, so nothing happens.
        viewModel.userInfo.observe(this) {
            if (it == null) {
                return@observe
            } else {
                // Runs for every non-null user before branching, including the status-dialog case,
                // which does not finish this screen.
                ActivityStack.clearRouterStack(javaClass)
                val status = it.userStatus
                // Checks run in order, and the first match wins. Any status other than "normal"
                // shows a dialog. Otherwise an empty companyUuid, then an empty companyLogo, then
                // staffStatus 0 each pick a setup screen. A user passing all checks goes home.
                if (status != "normal") {
                    UserStatusHandler.showBackDialog(this, it.userStatus)
                } else if (it.companyUuid.isEmpty()) {
                    // 未关联公司
                    BusinessLicenseActivity.start(this)
                    finish()
                } else if (it.companyLogo.isEmpty()) {
                    // 未基本信息认证
                    IdentityAuthActivity.start(this)
                    finish()
                } else if (it.staffStatus == 0) {
                    // 未人员信息认证
                    PersonalAuthActivity.start(hostActivity)
                    finish()
                } else {
                    HrLoginHomeActivity.start(this)
                    finish()
                }
            }
        }

        viewModel.clearInput.observe(this) {
            // Called whenever the view model signals, so the whole code field is wiped, not just
            // the last digit.
            binding.authCodeInput.clear()
        }
    }

    override fun createBinding(): VerifyCodeBinding = VerifyCodeBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Posting queues the focus request behind pending view work, so it runs once the input is
        // ready after each resume.
        binding.authCodeInput.post { binding.authCodeInput.requestFocus() }
    }

    companion object {
        const val TEL_KEY = "key_tel"
        const val AREA_CODE_KEY = "key_area_code"
        const val COUNT_DOWN_TIME_KEY = "key_countDown_time"

        /**
         * Writes exactly the three extras the lazy properties above read back.
         */
        fun createIntent(context: Context, countDownTime: Int, areaCode: String, tel: String) : Intent{
            val intent = Intent(context, HrVerifyCodeActivity::class.java)
            intent.putExtra(COUNT_DOWN_TIME_KEY, countDownTime)
            intent.putExtra(AREA_CODE_KEY, areaCode)
            intent.putExtra(TEL_KEY, tel)
            return intent
        }
    }
}
