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
import cn.jiguang.ah.OooO00o_2
import com.quavoro.activity.job.campusposition.CompatUtils
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.bindClick
import com.quavoro.setting.databinding.SetActivityResetPwdBinding
import com.quavoro.shape.widget.ShapeButton
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class ResetPwdActivity :
    StudentBindingActivity<SetActivityResetPwdBinding>(){

    private val viewModel: ResetPwdViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE has no synchronization, so these must only be read from one
     * thread.
     */
    private val titleLazy by lazy(LazyThreadSafetyMode.NONE, ResetPwdExtraProvider(this, DEFAULT_FLAGS))

    private val contentLazy by lazy(LazyThreadSafetyMode.NONE, ResetPwdExtraProvider(this, 1))

    private val bindingLazy by lazy(LazyThreadSafetyMode.NONE, ResetPwdExtraProvider(this, 2))

    override fun initData() {
        initUIStateObserver(viewModel)

        val submitClickListener = ResetPwdActionHandler(
            this,
            DEFAULT_FLAGS,
        )
        binding.submitButton bindClick submitClickListener

        val observer = ResetPwdActionHandler(
            this,
            1,
        )
        // Tied to this activity's lifecycle: results arrive only while it is started, and the
        // observer is removed on destroy.
        viewModel.resetResult.observe(this, Observer(observer))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // 初始相对View，获取statusBarsHeight
        val rootView = binding.root
        // Before the view is attached rootWindowInsets is null, so the margin is applied after the
        // next layout pass; if insets are still null then, the margin stays unchanged until the
        // listener below runs.
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                rootView.rootWindowInsets?.let {
                    val rootWindowInsets = CompatUtils.getSystemBarInsets(rootView, null, 7, "getInsets(...)")
                    val titleBar = binding.titleBar
                    titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        this.topMargin = rootWindowInsets.top
                    }
                }
            }
        } else {
            val rootWindowInsets = CompatUtils.getSystemBarInsets(rootView, null, 7, "getInsets(...)")
            val titleBarView = binding.titleBar
            titleBarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = rootWindowInsets.top
            }
        }
        // Keeps the title bar's top margin in step with later inset changes. The insets are
        // returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBarInsets = OooO00o_2.OooO0oo(v, "v", insets, 7, "getInsets(...)")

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

            override fun afterTextChanged(s: Editable?) {
                // Exceeding 16 characters only shows a toast on each edit; the text is neither
                // trimmed nor blocked, and the button state below ignores length.
                if (s != null && s.length > 16) {
                    showToast("超出密码长度，请修改")
                }
                // Submit is enabled only while both fields are non-empty. Each watcher checks the
                // other field, so the order the user fills them in doesn't matter.
                binding.submitButton.isEnabled = !s.isNullOrEmpty() && binding.confirmPasswordInput.text.isNotEmpty()
            }
        })

        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 16) {
                    showToast("超出密码长度，请修改")
                }

                binding.submitButton.isEnabled = !s.isNullOrEmpty() && binding.newPasswordInput.text.isNotEmpty()
            }
        })
    }

    // Inflates the layout and binds its views; throws if a required view is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131559350, null, false)
        // id always holds the view being looked up, so the exception names the first one missing.
        var id = 2131362428
        // Both CheckBoxes must exist for binding to succeed, even though neither is passed to the
        // binding.
        if (ViewBindings.findChildViewById<CheckBox>(view, 2131362428) != null) {
            id = 2131362429
            if (ViewBindings.findChildViewById<CheckBox>(view, 2131362429) != null) {
                id = 2131362750
                val newPasswordInput = ViewBindings.findChildViewById<EditText>(view, 2131362750)
                if (newPasswordInput != null) {
                    id = 2131362751
                    val confirmPasswordInput = ViewBindings.findChildViewById<EditText>(view, 2131362751)
                    if (confirmPasswordInput != null) {
                        id = 2131364498
                        val titleBar = ViewBindings.findChildViewById<CustomTitleBar>(view, 2131364498)
                        if (titleBar != null) {
                            id = 2131364765
                            val submitButton = ViewBindings.findChildViewById<ShapeButton>(view, 2131364765)
                            if (submitButton != null) {
                                return SetActivityResetPwdBinding(
                                    view as LinearLayout,
                                    newPasswordInput,
                                    confirmPasswordInput,
                                    titleBar,
                                    submitButton,
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
