/*
 * Shows the verification-code screen for the number passed in the launching intent, starts its
 * countdown, and logs in once every digit is entered. LiveData updates and clicks go to
 * HrVerifyCodeEventHandler instances, each built with this activity and one event constant. That
 * is why viewBinding, viewModel, account and areaCode are public. Both back paths return the
 * current countdown value and the number to the caller.
 */
package com.quavoro.hr.user.ui.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.databinding.HrLoginActivityVerifyCodeBinding
import com.quavoro.hr.user.ui.widget.HrLoginAuthCodeInputView
import com.quavoro.ktutils.view.onClick

class HrVerifyCodeActivity : HRBaseActivity() {

    val viewBinding by viewBinding(HrLoginActivityVerifyCodeBinding::inflate)
    val viewModel by viewModels<HrVerifyCodeVM>()

    /**
     * Read once from the key that createIntent writes. A missing extra gives 0, which goes
     * straight into the countdown in initData.
     */
    private val countDownTime by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_countDown_time", 0) }
    /**
     * A missing extra becomes an empty string. The code-complete listener then finishes the screen
     * instead of logging in, and the captcha callback skips its request.
     */
    val account by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_tel").orEmpty() }
    val areaCode by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_area_code").orEmpty() }

    /**
     * Gives the same result as the title bar back handler: the countdown value and the number with
     * RESULT_OK, but not the area code.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intentResult = Intent().apply {
                putExtra("key_countDown_time",viewModel.countDownValue.value)
                putExtra("key_tel",account)
            }
            setResult(Activity.RESULT_OK, intentResult)
            finish()
        }
    }

    override fun initView() {
        viewModel.initUIStateObserver()
        // Each observer gets its own handler, and its event constant selects the branch that runs
        // for every new value.
        viewModel.countDownStarted.observe(this, HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_STARTED))
        viewModel.countDownFinished.observe(this, HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_FINISHED))
        viewModel.countDownValue.observe(this, HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_TIME_MUM))
        viewModel.userInfo.observe(this, HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_USER_INFO))
        viewModel.errorMessage.observe(this, HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_ERROR))
        //返回键处理
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        //验证码输入
        viewBinding.codeInput.setInputListener(object : HrLoginAuthCodeInputView.InputListener {
            override fun onCodeComplete(code: String) {
                //填写完成验证码，再调登录接口
                if (account.isEmpty() || areaCode.isEmpty()) {
                    // With either part of the number missing, no login request is made and the
                    // screen just closes.
                    finish()
                } else {
                    viewModel.login(account,areaCode,code)
                }
            }
        })
        //重新发送验证码
        viewBinding.phoneText.onClick(HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_RESEND))
    }

    override fun initData(savedInstanceState: Bundle?) {

        enableEdgeToEdge()

        // pad the root view by the system bar insets, now or once they are available
        val root = viewBinding.root
        // Insets are null until the view is attached, so padding waits for a post. If they are
        // still null then, the listener below pads the root when insets are dispatched.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the top and bottom padding take the system bar sizes; the left and right
                // padding keep their values.
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        //倒计时
        viewModel.countDown(countDownTime)

        //返回
        viewBinding.titleBar.addBackButton().onClick(HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_BACK))

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("${"验证码已发送至 "}")
        val COLOR = ForegroundColorSpan(0xFF292929.toInt())
        // The span starts after the prefix, so only the number is colored. With areaCode 86 and
        // account 12345, the colored text is "86 12345".
        val start = spannableStringBuilder.length
        val codePhone ="$areaCode $account"
        spannableStringBuilder.append(codePhone)
        spannableStringBuilder.setSpan(COLOR, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        viewBinding.resendText.text = SpannedString(spannableStringBuilder)

        //提示
        viewBinding.tipText.onClick(HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_TIP))
        //在线客服
        viewBinding.submitText.onClick(HrVerifyCodeEventHandler(this, VERIFY_COUNTDOWN_SERVICE))
    }

    override fun onResume() {
        super.onResume()
        // Posted to the view's queue, so the focus and forced keyboard requests run after onResume
        // returns.
        viewBinding.codeInput.post {
            viewBinding.codeInput.requestFocus()
            (this@HrVerifyCodeActivity.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(viewBinding.codeInput, InputMethodManager.SHOW_FORCED)
        }
    }

    companion object {
        /**
         * Writes the extras under the keys that the lazy fields read. The back paths send back
         * only the countdown and tel keys.
         */
        fun createIntent(context: Context, countDownTime: Int, areaCode: String, tel: String): Intent {
            return Intent(context, HrVerifyCodeActivity::class.java).apply {
                putExtra("key_countDown_time", countDownTime)
                putExtra("key_area_code",areaCode)
                putExtra("key_tel", tel)
            }
        }
    }
}
