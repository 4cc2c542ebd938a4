/*
 * Screen for changing a phone number. It fits the title bar and phone row to the system bar insets
 * and routes the clicks on the tip text, confirm button and send-code text to
 * ModifyPhoneEventHandler instances, each told apart by an integer. The confirm button is enabled
 * only while both the phone field and the code field hold non-blank text. The send-code text
 * follows the view model's countDownFlow. Three LiveData results from the view model are observed
 * through further handler instances.
 */
package com.quavoro.setting.ui.modifyphone

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityModifyPhoneBinding
import com.quavoro.setting.ui.CountDownState
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlinx.coroutines.launch

/**
 * 修改手机号 Activity。
 */
class ModifyPhoneActivity : StudentBindingActivity<SetActivityModifyPhoneBinding>() {

    /**
     * viewModels() ties ModifyPhoneViewModel to this activity, so the same instance survives
     * configuration changes.
     */
    internal val viewModel: ModifyPhoneViewModel by viewModels()

    internal var phoneNumber: String? = null
    internal var countryCode: String = "+86"

    override fun inflateBinding(): SetActivityModifyPhoneBinding = SetActivityModifyPhoneBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        val root = binding.root

        // 标题栏让出状态栏高度，底部留出导航栏高度
        fun applyInsets(insets: Insets) {
            val titleBar = binding.titleBar
            val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            titleBar.layoutParams = params
            // Only the bottom padding changes; the existing left, top and right padding are passed
            // back unchanged.
            binding.phoneRow.setPadding(binding.phoneRow.paddingLeft, binding.phoneRow.paddingTop, binding.phoneRow.paddingRight, insets.bottom)
        }

        fun setupInsets() {
            // rootWindowInsets is read directly here, so it must be non-null; the checks below
            // make sure of that.
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            applyInsets(insets)
        }

        // Insets are applied at once if the view is already attached. Otherwise this waits one
        // posted frame, and if they are still null it skips and leaves the work to the listener
        // below.
        if (root.rootWindowInsets != null) {
            setupInsets()
        } else {
            root.post {
                if (root.rootWindowInsets == null) return@post
                setupInsets()
            }
        }
        // Returning windowInsets unconsumed lets child views receive the same insets.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
            applyInsets(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
            windowInsets
        }
        binding.titleBar.addBackButton().setOnClickListener(CancelClickListener(this))
        // Posting defers the runnable until the view's message queue runs after initialization.
        binding.codeInput.post(ShowKeyboardRunnable(this))
    }

    override fun initListener() {
        viewModel.initUIStateObserver()

        binding.tipText.onClick(ModifyPhoneEventHandler(this, 1))

        // 监听输入变化控制按钮可用性
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks its own text plus the other field, so the result is right
                // whichever field changed last. For example, code "1234" with an empty phone field
                // leaves the button disabled.
                binding.confirmButton.isEnabled = !s.isNullOrBlank() && !binding.phoneInput.text.isNullOrBlank()
            }
        })

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isEnabled = !s.isNullOrBlank() && !binding.codeInput.text.isNullOrBlank()
            }
        })

        // 提交按钮
        binding.confirmButton.onClick(ModifyPhoneEventHandler(this, 0))

        // 发送验证码
        binding.sendCodeText.onClick(ModifyPhoneEventHandler(this, 2))

        // 订阅倒计时流
        lifecycleScope.launch {
            // Collects while the activity is at least CREATED, so countdown events emitted while
            // the activity is stopped are still applied.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.countDownFlow.collect { countDown ->
                    when (countDown.state) {
                        // NONE restores only the colour and leaves the enabled state as it was.
                        CountDownState.NONE -> binding.sendCodeText.setTextColor(Color.parseColor("#3577FF"))
                        // START greys out and disables the text but keeps its label; TIMING then
                        // replaces the label.
                        CountDownState.START -> binding.sendCodeText.setTextColor(Color.parseColor("#ADADAD")).also { binding.sendCodeText.isEnabled = false }
                        // A count of 59 shows "重新发送(59s)".
                        CountDownState.TIMING -> binding.sendCodeText.text = "重新发送(${countDown.count}s)"
                        // END undoes everything START and TIMING changed: enabled state, label and
                        // colour.
                        CountDownState.END -> {
                            binding.sendCodeText.isEnabled = true
                            binding.sendCodeText.text = "获取验证码"
                            binding.sendCodeText.setTextColor(Color.parseColor("#3577FF"))
                        }
                    }
                }
            }
        }

        // Observing with the activity as owner delivers values only while it is at least STARTED,
        // unlike the countdown collection above, which runs from CREATED.
        viewModel.verifyCodeData.observe(this, Observer(ModifyPhoneEventHandler(this, 3)))
        viewModel.verifyCodeFailed.observe(this, Observer(ModifyPhoneEventHandler(this, 4)))
        viewModel.savePhoneSuccess.observe(this, Observer(ModifyPhoneEventHandler(this, 5)))
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
