/*
 * Screen for entering and confirming a new password. On first use it reads the account,
 * verification code and area code through ResetPwdExtraProvider, with indexes 0, 1 and 2. initData
 * attaches ResetPwdActionHandler twice: with flag 0 as the submit button's click listener, and
 * with flag 1 as the observer of viewModel.resetResult. initView keeps the title bar below the
 * system bars and enables submit only while both password fields hold text.
 */
package com.quavoro.setting.ui.resetpwd

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityResetPwdBinding
import com.quavoro.shape.widget.ShapeButton
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class ResetPwdActivity :
    StudentBindingActivity<SetActivityResetPwdBinding>(){

    val viewModel: ResetPwdViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must be read from one thread only. The
     * provider's result is cast to String, so any other type throws ClassCastException on first
     * access; verifyCode and areaCode work the same way with indexes 1 and 2.
     */
    val account by lazy(LazyThreadSafetyMode.NONE) { ResetPwdExtraProvider(this, DEFAULT_FLAGS).invoke() as String }

    val verifyCode by lazy(LazyThreadSafetyMode.NONE) { ResetPwdExtraProvider(this, 1).invoke() as String }

    val areaCode by lazy(LazyThreadSafetyMode.NONE) { ResetPwdExtraProvider(this, 2).invoke() as String }

    override fun initData() {
        viewModel.initUIStateObserver()

        val submitClickListener = ResetPwdActionHandler(
            this,
            DEFAULT_FLAGS,
        )
        binding.submitButton.onClick(submitClickListener)

        // This is the same handler type as the click listener, but built with flag 1 and wrapped
        // as an Observer. It receives each reset result for as long as this activity's lifecycle
        // is active.
        val observer = ResetPwdActionHandler(
            this,
            1,
        )
        viewModel.resetResult.observe(this, Observer(observer))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // 初始相对View，获取statusBarsHeight
        val rootView = binding.root
        // rootWindowInsets is null while the view is not yet attached. Posting defers the margin
        // update until after attachment, and the inner let still skips it if the insets remain
        // null.
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                rootView.rootWindowInsets?.let {
                    val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView)!!.getInsets(WindowInsetsCompat.Type.systemBars())
                    val titleBar = binding.titleBar
                    titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        this.topMargin = rootWindowInsets.top
                    }
                }
            }
        } else {
            val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView)!!.getInsets(WindowInsetsCompat.Type.systemBars())
            val titleBarView = binding.titleBar
            titleBarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = rootWindowInsets.top
            }
        }
        // This keeps the title bar's top margin equal to the status and navigation bar inset
        // whenever the insets change. It returns the insets unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = systemBarInsets.top
            }

            insets
        }

        binding.titleBar.addBackButton().setOnClickListener {
            onBackPressed()
        }

        binding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // More than 16 characters only shows a warning toast; the text is not cut. The button
            // depends only on emptiness: with "abc" here and an empty confirm field, it stays
            // disabled.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 16) {
                    showToast("超出密码长度，请修改")
                }
                binding.submitButton.isEnabled = !s.isNullOrEmpty() && binding.confirmNewPasswordInput.text.isNotEmpty()
            }
        })

        binding.confirmNewPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // This mirrors the first watcher, so editing either field re-checks both before
            // enabling submit.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 16) {
                    showToast("超出密码长度，请修改")
                }

                binding.submitButton.isEnabled = !s.isNullOrEmpty() && binding.newPasswordInput.text.isNotEmpty()
            }
        })
    }

    override fun inflateBinding(): SetActivityResetPwdBinding = SetActivityResetPwdBinding.inflate(layoutInflater)

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
