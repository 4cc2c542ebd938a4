/*
 * Runs one screen that either changes or sets a password, picking the mode from the "pwd is set"
 * extra. initView fits the layout around the system bars, switches mode-specific views and
 * registers the verification-code launcher. initListener wires text watchers that gate the submit
 * button, and passes clicks and ViewModel LiveData to ChangePwdCallback instances told apart by
 * caseIndex. sendVerifyCode needs initView to have run first, because verifyCodeLaunch is assigned
 * there.
 */
package com.quavoro.setting.ui.changepwd

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityChangePwdBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.ui.verify.VerifyCodeActivity

class ChangePwdActivity: StudentBindingActivity<SetActivityChangePwdBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * viewModels() scopes the ViewModel to this activity, so it is created on first access and
     * survives configuration changes.
     */
    val viewModel: ChangePwdViewModel by viewModels()

    /**
     * A missing "pwd is set" extra gives false, which selects the "设置密码" mode.
     */
    val changeMode: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("pwd is set", false)
    }

    /**
     * A missing "tel" extra becomes an empty string, which is still passed to
     * VerifyCodeActivity.
     */
    val phoneLazy: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("tel").orEmpty()
    }

    /**
     * A missing "area_code" extra becomes an empty string, which is still passed to
     * VerifyCodeActivity as the country code.
     */
    val countryCodeLazy: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("area_code").orEmpty()
    }

    /**
     * Accessing this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var verifyCodeLaunch: ActivityResultLauncher<Intent>

    override fun inflateBinding(): SetActivityChangePwdBinding {
        return SetActivityChangePwdBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Content now draws behind the system bars, so the top inset becomes the title bar's top
        // margin and the bottom inset becomes the content layout's bottom padding.
        enableEdgeToEdge()
        val rootLayout = binding.root
        // rootWindowInsets stays null until the view is attached to a window.
        if (rootLayout.rootWindowInsets == null) {
            // 根布局尚未获得 insets 时，延后到布局完成后再处理
            rootLayout.post(object : Runnable {
                override fun run() {
                    // If the view is still detached after the post, nothing is applied here and
                    // the insets listener below handles later dispatches.
                    if (rootLayout.rootWindowInsets == null) {
                        return
                    }
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.titleBar.updateLayoutParams<MarginLayoutParams> {
                        topMargin = insets.top
                    }
                    binding.contentLayout.updatePadding(bottom = insets.bottom)
                }
            })
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<MarginLayoutParams> {
                topMargin = insets.top
            }
            binding.contentLayout.updatePadding(bottom = insets.bottom)
        }

        // Reapplies the same margin and padding each time insets are dispatched, for example after
        // rotation; returning ins unconsumed lets child views still receive it.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, ins ->
            val insets = ins.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<MarginLayoutParams> {
                topMargin = insets.top
            }
            binding.contentLayout.updatePadding(bottom = insets.bottom)
            ins
        }

        // For example, with changeMode false the new-password row and tip text are hidden and the
        // title is set to "设置密码".
        binding.newPasswordRow.visibility = if (changeMode) View.VISIBLE else View.GONE
        binding.titleBar.apply {
            if (changeMode) {
                title = "修改密码"
            } else {
                title = "设置密码"
                binding.tipText.visibility = View.GONE
            }
            addBackButton().setOnClickListener(CloseClickListener(this@ChangePwdActivity))
        }

        // The launcher's result is handled by ChangePwdResultCallback, which is given the binding
        // and this activity.
        verifyCodeLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangePwdResultCallback(binding, this))
    }

    override fun initListener() {
        // Called before any LiveData is observed here.
        viewModel.initUIStateObserver()
        // The same callback class serves both clicks and observers; each use gets its own
        // caseIndex.
        viewModel.verifyResult.observe(this, Observer(ChangePwdCallback(this, caseIndex = 3)))

        binding.confirmPasswordInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // isBlank treats whitespace-only text as empty, so "  " in any of the three
                    // fields leaves the button disabled.
                    val result: Boolean = !it.isBlank()
                            && !binding.newPasswordInput.text.isBlank()
                            && !binding.oldPasswordInput.text.isBlank()
                    binding.submitButton.isEnabled = result
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.oldPasswordInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Outside change mode the confirm field is not required: with old "a", new "b"
                    // and an empty confirm field, the button becomes enabled.
                    val confirmResult = if (changeMode) binding.confirmPasswordInput.text.isBlank() else false
                    val result: Boolean = !it.isBlank() && !confirmResult
                            && !binding.newPasswordInput.text.isBlank()
                    binding.submitButton.isEnabled = result
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        binding.newPasswordInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Each watcher recomputes from its own text plus the other fields read from
                    // binding, so the button reflects whichever field was edited last.
                    val confirmResult = if (changeMode) binding.confirmPasswordInput.text.isBlank() else false
                    val result: Boolean = !it.isBlank() && !confirmResult
                            && !binding.oldPasswordInput.text.isBlank()
                    binding.submitButton.isEnabled = result
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Click handlers use case indices 0 and 5 to 8, distinct from those used by the observers.
        binding.submitButton.onClick(ChangePwdCallback(this, caseIndex = 0))

        binding.tipText.onClick(ChangePwdCallback(this, caseIndex = 5))

        binding.newPasswordRow.onClick(ChangePwdCallback(this, caseIndex = 6))

        binding.oldPasswordRow.onClick(ChangePwdCallback(this, caseIndex = 7))

        binding.confirmPasswordRow.onClick(ChangePwdCallback(this, caseIndex = 8))

        // The index given to PasswordVisibilityListener does not follow the checkbox names: third
        // gets 0, first gets 1, second gets 2.
        binding.thirdCheckBox.setOnCheckedChangeListener(
            PasswordVisibilityListener(
            this, 0
        ))
        binding.firstCheckBox.setOnCheckedChangeListener(
            PasswordVisibilityListener(
            this, 1
        ))
        binding.secondCheckBox.setOnCheckedChangeListener(
            PasswordVisibilityListener(
            this, 2
        ))

        // Case indices 1 and 4 go to the reset and change-success results.
        viewModel.resetResult.observe(this, Observer(ChangePwdCallback(this, caseIndex = 1)))
        viewModel.changeSuccess.observe(this, Observer(ChangePwdCallback(this, caseIndex = 4)))
    }

    /**
     * Shows a toast only when needToastTips is true. It then starts VerifyCodeActivity with the
     * phone and country code read lazily from the extras, and the result goes to
     * ChangePwdResultCallback.
     */
    fun sendVerifyCode(from: String, needToastTips: Boolean) {
        if (needToastTips) showToast("验证码发送成功")
        verifyCodeLaunch.launch(VerifyCodeActivity.createIntent(
            this, 1, 0,
            phoneLazy.value,
            countryCodeLazy.value, from, null))
    }
}
