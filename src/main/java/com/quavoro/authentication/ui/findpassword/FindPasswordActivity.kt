/*
 * Runs a password-recovery screen that asks for either a mobile number with an area code or an
 * email address, requests a verification code for it, and opens VerifyCodeActivity with the
 * result. The mode field is the shared state: setMode updates visibility, labels, button state and
 * focus from it, and requestVerifyCode, showCodeAndNavigate and getPageCode all branch on it. A
 * code arrives either through VerifyCodeUtils' success callback or, for email, through the view
 * model's verifyCodeData LiveData, and both paths end in showCodeAndNavigate. initView must assign
 * titleBarMore before its first setMode call.
 */
package com.quavoro.authentication.ui.findpassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import com.quavoro.authentication.R
import com.quavoro.authentication.ui.verify.VerifyCodeActivity
import com.quavoro.authentication.utils.VerifyCodeUtils
import com.quavoro.baselibrary.dialog.FileUtils
import com.quavoro.baselibrary.router.RouterUtils
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.dalibrary.DataReporter
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.setOnSafeClickListener
import com.xiaojinzi.component.impl.Router
import databinding.ActivityFindPasswordBinding

class FindPasswordActivity : BaseViewBindingActivity<ActivityFindPasswordBinding>(true) {
    companion object {
        private const val MODE_MOBILE = 0
        private const val MODE_EMAIL = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FindPasswordActivity::class.java))
        }
    }

    /**
     * Starts in mobile mode, and only MODE_MOBILE or MODE_EMAIL is ever assigned, through setMode.
     */
    private var mode = MODE_MOBILE
    private lateinit var titleBarMore: Button


    /**
     * Sent as orgNum for mobile requests and passed on to VerifyCodeActivity. It is replaced only
     * when the area picker returns a non-null value.
     */
    private var areaCode = "+86"

    private val viewModel: FindPasswordViewModel by viewModels()

    /**
     * Makes the UI match the given mode. The mobile row becomes INVISIBLE rather than GONE, so it
     * keeps its layout space, while the email row is GONE when hidden. The button is enabled only
     * when the new mode's field has text, so switching to an empty field disables it.
     */
    private fun setMode(mode: Int) {

        this.mode = mode


        binding.llMobile.visibility = if (mode == MODE_EMAIL) View.INVISIBLE else View.VISIBLE
        binding.llEmail.visibility = if (mode == MODE_EMAIL) View.VISIBLE else View.GONE

        // The title-bar button names the mode it switches to, while tvSwitchMode names the current
        // mode.
        titleBarMore.text = if (mode == MODE_MOBILE) "邮箱验证" else "手机号验证"
        binding.tvSwitchMode.text = if (mode == MODE_MOBILE) "手机号验证" else "邮箱验证"

        val enableBtn = when (mode) {
            MODE_MOBILE -> binding.etMobile.text.isNotEmpty()
            MODE_EMAIL -> binding.etEmail.text.isNotEmpty()
            else -> false
        }

        binding.btGetVerifyCode.isEnabled = enableBtn

        when (mode) {
            MODE_MOBILE -> binding.etMobile.requestFocus()
            MODE_EMAIL -> binding.etEmail.requestFocus()
            else -> Unit
        }
    }

    /**
     * The toggle handler reads this after setMode, so its reports carry the new mode's page code.
     */
    private fun getPageCode() = if (mode == MODE_MOBILE) "zhmmsjh" else "zhmmyx"

    /**
     * In mobile mode, needAction shows a dialog whose callback runs this method again. In email
     * mode it hands the address to the view model, whose result comes back through verifyCodeData.
     */
    private fun requestVerifyCode() {
        if (mode == MODE_MOBILE) {
            VerifyCodeUtils.requestCode(
                type = "mobile",
                orgNum = areaCode,
                mobileOrEmail = binding.etMobile.text.toString().trim(),
                successAction = {
                    showCodeAndNavigate(it, false)
                },
                needAction = {
                    FileUtils.show(this@FindPasswordActivity) { requestVerifyCode() }
                }
            )
        } else {
            VerifyCodeUtils.requestCode(
                type = "email",
                orgNum = null,
                mobileOrEmail = binding.etEmail.text.toString().trim(),
                successAction = {
                    showCodeAndNavigate(it, false)
                },
                needAction = {
                    viewModel.sendEmailCode(binding.etEmail.text.toString().trim())
                }
            )
        }
    }

    /**
     * isEmail only controls the toast, and the target and arguments come from mode. Direct
     * requests pass false, and the view-model path passes true.
     */
    private fun showCodeAndNavigate(verifyCode: String, isEmail: Boolean) {
        if (isEmail) {
            ToastUtils.show(this, "验证码发送成功")
        }
        if (mode == MODE_MOBILE) {
            VerifyCodeActivity.launch(getContext(), 0x01, 0, binding.etMobile.text.toString().trim(), areaCode, verifyCode)
        } else {
            VerifyCodeActivity.launch(getContext(), 0x01, 1, binding.etEmail.text.toString().trim(), null, verifyCode)
        }
    }

    override fun inflateBinding() = ActivityFindPasswordBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStatusBarLightMode(this)


        binding.titleBar.root.setOnClickListener { finish() }


        // Must run before the setMode call below, because setMode writes titleBarMore.text and the
        // lateinit field would throw if it were still unassigned.
        titleBarMore = binding.titleBar.addRightButton(text = "", res = R.drawable.bg_title_bar_more)


        setMode(mode)

        titleBarMore.setOnSafeClickListener {
            setMode(if (mode == MODE_MOBILE) MODE_EMAIL else MODE_MOBILE)
            if (mode == MODE_MOBILE) {
                DataReporter.report(getPageCode(), "Login", "sxs_1000032")
            } else {
                DataReporter.report(getPageCode(), "Login", "sxs_1000035")
            }
        }

        // Sets the button state from the email text alone, without checking mode.
        binding.etEmail.addTextChangedListener(
            afterTextChanged = { editable ->
                val v = editable.isNullOrEmpty()
                binding.ivClearEmail.visibility = if (v) View.GONE else View.VISIBLE
                binding.btGetVerifyCode.isEnabled = !v
            }
        )

        // Unlike the email listener, this one also requires mobile mode before enabling the
        // button.
        binding.etMobile.addTextChangedListener(
            afterTextChanged = { editable ->
                val v = editable.isNullOrEmpty()
                binding.ivClearMobile.visibility = if (v) View.GONE else View.VISIBLE
                binding.btGetVerifyCode.isEnabled = mode == MODE_MOBILE && !v
            }
        )

        binding.ivClearMobile.setOnSafeClickListener {
            binding.etMobile.setText("")
        }

        binding.ivClearEmail.setOnSafeClickListener {
            binding.etEmail.setText("")
        }

        binding.tvArea.setOnSafeClickListener {
            DataReporter.report(getPageCode(), "Login", "sxs_1000034")
            RouterUtils.open(Router.with(this), "ChooseArea")
                .requestCode(0x1C8)
                .forwardForIntentAndResultCodeMatch(Activity.RESULT_OK) {
                    // Keeps the previous area code if the result has no such extra.
                    areaCode = it.getStringExtra("key_result_code") ?: areaCode
                    binding.tvArea.text = areaCode
                }
        }

        binding.btGetVerifyCode.setOnSafeClickListener {

            // The report below runs after the request has started and uses the current mode's page
            // code.
            requestVerifyCode()
            if (mode == MODE_MOBILE) {
                DataReporter.report(getPageCode(), "Login", "sxs_1000033")
            } else {
                DataReporter.report(getPageCode(), "Login", "sxs_1000036")
            }
        }
        // Posted to the view's message queue, so focus is requested after the current setup
        // finishes.
        binding.etMobile.post { binding.etMobile.requestFocus() }
    }

    override fun observeViewModel() {
        bindViewModel(viewModel)
        viewModel.verifyCodeData.observe(
            this,
            Observer {
                // Null values are skipped, so only a delivered code leads to navigation.
                if (it != null) {
                    showCodeAndNavigate(it, true)
                }
            }
        )
    }
}
