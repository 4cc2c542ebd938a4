/*
 * Runs a verification-code step for an account: it sends a code (or resumes one already sent),
 * takes the six-digit input, and acts on the result according to the `mode` extra. `initView`
 * reads the extras and either sends a code at once or restarts the countdown for an existing
 * `rdid`. `initListener` observes the view model, whose LiveData drives the resend button, the
 * destination text, and what happens after success. `rdid` is shared state: `onCodeSent` replaces
 * it, and every later code check reads it. `type` 0 shows and sends to a phone number, and any
 * other value uses email.
 */
package com.quavoro.authentication.ui.verify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.text.color
import androidx.core.view.isVisible
import com.quavoro.authentication.model.GuideDataResponse
import com.quavoro.authentication.ui.account.AccountSelectionActivity
import com.quavoro.authentication.ui.resetpassword.ResetPasswordActivity
import com.quavoro.authentication.ui.verify.VerifyCodeViewModel.CountdownState
import com.quavoro.authentication.user.UserManager
import com.quavoro.authentication.utils.AuthUtils
import com.quavoro.authentication.widget.AuthCodeInputView
import com.quavoro.baselibrary.dialog.FileUtils
import com.quavoro.baselibrary.extension.toArrayList
import com.quavoro.baselibrary.view.activity.BaseBindingActivity
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router
import databinding.ActivityVerifyCodeBinding

class VerifyCodeActivity : BaseBindingActivity<ActivityVerifyCodeBinding>(true) {

    private val viewModel: VerifyCodeViewModel by viewModels()

    /**
     * Set from the intent in `initView` and overwritten by `onCodeSent`. A null value on entry
     * makes `initView` send a new code straight away.
     */
    private var rdid: String? = null

    private val mode: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(KEY_MODE, 0) }

    private val type: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(KEY_TYPE, 0) }

    /**
     * The `!!` throws if the extra is absent. `newIntent` always writes it from a non-null
     * parameter.
     */
    private val account: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(KEY_ACCOUNT)!! }

    /**
     * A missing area code becomes "", so the phone line then shows the account alone.
     */
    private val areaCode: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(KEY_AREA_CODE) ?: "" }

    /**
     * `start` passes no platform, so this stays null unless the caller used `newIntent`. Mode 3
     * then sends "".
     */
    private val platform: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(KEY_PLATFORM) }

    /**
     * Called from the `verifySuccess` observer. Modes 1, 5 and 6 leave this screen, and modes 3
     * and 4 pass the code to a further view-model call while the screen stays open. Any other mode
     * does nothing.
     */
    private fun onVerifySuccess(verifyCode: String) {
        when (mode) {
            1 -> {
                // When a result is expected, the caller reads the code back with `getVerifyCode`.
                // Otherwise the reset-password screen opens. Both paths finish this screen.
                if (UserManager.shouldReturnResult()) {
                    val resultIntent = Intent().apply {
                        putExtra(KEY_RESULT_VERIFY_CODE, verifyCode)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                } else {
                    ResetPasswordActivity.start(this.activityContext(), account, verifyCode, areaCode)
                }
                finish()
            }

            3 -> {
                viewModel.verifyPlatformCode(areaCode, account, verifyCode, platform ?: "")
            }

            4 -> {
                viewModel.verifyAccountCode(areaCode, account, verifyCode)
            }

            5 -> {
                // CLEAR_TOP with SINGLE_TOP brings an existing settings screen to the front
                // instead of stacking a new one. `finish` runs only after the start action, so
                // this screen closes once navigation has begun.
                Router.with(this)
                    .host("setting")
                    .path("account_setting")
                    .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putString("verifyCode", verifyCode)
                    .afterStartActivityAction {
                        finish()
                    }.forward()
            }

            6 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showGuide(guideData: GuideDataResponse?) {
        AuthUtils.showGuide(this.activityContext(), guideData) {
            finish()
        }
    }

    /**
     * Hides the speech-code row, which the countdown's Finished state shows again. The account is
     * appended in a fixed colour after the label. For phones, the area code and account are joined
     * with no separator.
     */
    private fun onCodeSent(
        rdid: String,
        showSuccessToast: Boolean
    ) {
        if (showSuccessToast) {
            ToastUtils.show(this, "验证码发送成功")
        }
        this.rdid = rdid
        binding.llSpeechVerifyCode.isVisible = false
        if (type == 0) {
            binding.tvSentTo.text = SpannableStringBuilder("验证码已发送至手机 ")
                .color(0xFF3F424F.toInt()) {
                    append(areaCode + account)
                }
        } else {
            binding.tvSentTo.text = SpannableStringBuilder("验证码已发送至邮箱 ")
                .color(0xFF3F424F.toInt()) {
                    append(account)
                }
        }
    }

    /**
     * Always goes through the captcha check, whatever `type` is, and passes `true` as the last
     * argument. The local function takes ticket first, while the callback supplies randStr first,
     * and both values are forwarded in the view model's order.
     */
    private fun sendSpeechCode() {
        fun sendCode(ticket: String, randStr: String) {
            this@VerifyCodeActivity.viewModel.sendCode(
                this.mode,
                this.areaCode,
                this.account,
                this.platform,
                randStr,
                ticket,
                true
            )
        }
        FileUtils.captcha.verify(this@VerifyCodeActivity) { randStr, ticket ->
            sendCode(ticket, randStr)
        }
    }


    /**
     * For phones (`type` 0), the captcha check must pass before sending. For email, the captcha is
     * skipped and `sendEmailCode` gets only the mode and account.
     */
    private fun sendVerifyCode() {
        fun sendCode(ticket: String, randStr: String) {
            this@VerifyCodeActivity.viewModel.sendCode(
                this.mode,
                this.areaCode,
                this.account,
                this.platform,
                randStr,
                ticket,
                false
            )
        }
        if (type == 0) {
            FileUtils.captcha.verify(this@VerifyCodeActivity) { randStr, ticket ->
                sendCode(ticket, randStr)
            }
        } else {
            viewModel.sendEmailCode(mode, account)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        observeViewModel(viewModel)
        // Both send buttons stay disabled while counting. For example, `seconds` = 42 puts "42s"
        // in the resend label.
        viewModel.countdownState.observe(this) { state ->
            when (state) {
                is CountdownState.Counting -> {
                    binding.tvResend.isEnabled = false
                    binding.tvSpeechVerifyCode.isEnabled = false
                    binding.tvResend.text = "重新发送(${state.seconds}s)"
                }

                CountdownState.Finished -> {
                    binding.tvResend.isEnabled = true
                    binding.tvSpeechVerifyCode.isEnabled = true
                    binding.tvResend.text = "重新发送"
                    // The speech row appears only for non-email types (`type` != 1), and only if
                    // it is currently hidden.
                    if (!binding.llSpeechVerifyCode.isVisible && type != 1) {
                        binding.llSpeechVerifyCode.isVisible = true
                    }
                }
            }
        }

        // Null values are ignored. Every real send shows the success toast.
        viewModel.codeSent.observe(this) { rdid ->
            if (rdid == null) return@observe
            onCodeSent(rdid, true)
        }

        viewModel.verifySuccess.observe(this) { verifyCode ->
            if (verifyCode == null) return@observe
            onVerifySuccess(verifyCode)
        }


        // `guideData` may be null and is passed through unchanged. The screen finishes from the
        // guide's callback.
        viewModel.guideData.observe(this) { guideData ->
            showGuide(guideData)
        }

        // Hands the list to the selection screen and closes this one.
        viewModel.accountList.observe(this) { accountList ->
            AccountSelectionActivity.start(this@VerifyCodeActivity, accountList.toArrayList())
            finish()
        }

        binding.tvVerifyCodeHelp.onClick {
            Router.with(this@VerifyCodeActivity).host("other").path("service").forward()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setLightMode(this)
        StatusBarUtils.setTransparent(this)
        rdid = intent.getStringExtra(KEY_RDID)
        binding.titleBar.backView.setOnClickListener {
            finish()
        }

        binding.authCodeInput.setInputListener(object : AuthCodeInputView.InputListener {
            override fun onCodeComplete(code: String) {
                if (code.length == 6) {
                    if (mode == 0) {
                        viewModel.checkMobileCode(areaCode, account, code, rdid)
                    } else if (type == 0) {
                        viewModel.checkPlatformCode(areaCode, account, code, rdid)
                    } else {
                        viewModel.checkEmailCode(account, code, rdid)
                    }
                }
            }
        })

        // Clears the input so a stale code cannot be re-submitted with the new send.
        binding.tvResend.setOnClickListener {
            binding.authCodeInput.setText("")
            sendVerifyCode()
        }

        // A local copy lets the null check smart-cast for `onCodeSent`.
        val rdid = this.rdid
        if (rdid == null) {
            sendVerifyCode()
        } else {
            // A code was already sent: resume the countdown and show where it went
           val cooldown = when (type) {
               // Both lookups are keyed by the area code. Any other `type` restarts the countdown
               // from 0.
               0 -> AuthUtils.getCooldown("mobile", areaCode)
               1 -> AuthUtils.getCooldown("email", areaCode)
               else -> 0L
            }
            // The Long cooldown is narrowed to Int for the view model.
            viewModel.startCountdown(type, areaCode, cooldown.toInt())
            // `false` suppresses the success toast, since no new code was sent here.
            onCodeSent(rdid, false)
        }

        binding.tvSpeechVerifyCode.onClick {
            binding.authCodeInput.setText("")
            sendSpeechCode()
        }
    }

    override fun inflateBinding(): ActivityVerifyCodeBinding {
        return ActivityVerifyCodeBinding.inflate(layoutInflater)
    }

    /**
     * Hides the keyboard when leaving. Any exception is swallowed so `onPause` cannot fail.
     */
    override fun onPause() {
        super.onPause()
        try {
            val inputMethodManager =
                this@VerifyCodeActivity.activityContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(
                binding.authCodeInput.windowToken,
                0
            )
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the focus request to a later run on the UI thread, after the view is
        // ready.
        binding.authCodeInput.post {
            binding.authCodeInput.requestFocus()
        }
    }

    companion object {

        private const val KEY_MODE = "key_mode"

        private const val KEY_TYPE = "key_type"

        private const val KEY_ACCOUNT = "key_account"

        private const val KEY_AREA_CODE = "key_area_code"

        private const val KEY_RDID = "key_rdid"

        private const val KEY_PLATFORM = "key_platform"

        private const val KEY_RESULT_VERIFY_CODE = "key_result_verify_code"

        /**
         * Reads the code that mode 1 returns with RESULT_OK. It is null when the result has no
         * code, as in mode 6.
         */
        fun getVerifyCode(result: Intent): String? {
            return result.getStringExtra(KEY_RESULT_VERIFY_CODE)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            mode: Int,
            type: Int,
            account: String,
            areaCode: String? = null,
            rdid: String? = null,
            platform: String? = null
        ): Intent {
            // Null optional arguments are stored as null extras. The lazy getters above then turn
            // a null area code into "" and leave platform null.
            return Intent(context, VerifyCodeActivity::class.java).apply {
                putExtra(KEY_MODE, mode)
                putExtra(KEY_TYPE, type)
                putExtra(KEY_ACCOUNT, account)
                putExtra(KEY_AREA_CODE, areaCode)
                putExtra(KEY_RDID, rdid)
                putExtra(KEY_PLATFORM, platform)
            }
        }

        @JvmStatic
        fun start(
            context: Context,
            mode: Int,
            type: Int,
            account: String,
            areaCode: String? = null,
            rdid: String? = null
        ) {
            // No platform is passed, so mode 3 launched this way verifies with an empty platform.
            val intent = newIntent(context, mode, type, account, areaCode, rdid)
            context.startActivity(intent)
        }
    }
}
