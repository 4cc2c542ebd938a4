/*
 * Screen where the user enters a mobile number to bind. Typing enables the submit button. Submit
 * first opens the verification dialog, and its randStr and ticket go with the number to
 * BindMobileViewModel.getVerifyCode. The key that call posts to resultLiveData reaches
 * BindMobileCallbacks, which opens the code input screen. Back presses also go through
 * BindMobileCallbacks, which logs out and leaves. Mode and platform come from the extras written
 * by start.
 */
package com.quavoro.student.user.ui.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.databinding.StuUserActivityBindMobileBinding

class BindMobileActivity : StudentBindingActivity<StuUserActivityBindMobileBinding>(true) {
    private val viewModel: BindMobileViewModel by viewModels()

    /**
     * Country code sent with the number. BindMobileCallbacks replaces it when an area code result
     * comes back, and shows the new value in textView.
     */
    var areaCode = "+86"

    /**
     * Is -1 when the mode extra is missing, and initView then finishes the screen. It has no
     * locking because it is only read from UI callbacks.
     */
    val modeLazy = lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(KEY_VERIFY_MODE, -1) }
    /**
     * Throws if the platform extra is missing. start always sets it, and it is first read on
     * submit or when a key arrives.
     */
    val platformLazy = lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_VERIFY_PLATFORM)!!
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Each key posted by getVerifyCode opens the verify code screen. The kind constant selects
        // that branch of BindMobileCallbacks.
        viewModel.resultLiveData.observe(this, BindMobileCallbacks(this, CALL_BACK_BUSINESS))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // Pad the root view by the system bar insets, now or once they are known
        val rootView = viewBinding.root
        // rootWindowInsets is null until the view is attached, so in that case the padding is
        // applied in a later post. The listener below handles later inset changes. Left and right
        // padding are kept, and only top and bottom follow the system bars.
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                if (rootView.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootView.setPadding(rootView.paddingLeft, insets.top, rootView.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootView.setPadding(rootView.paddingLeft, insets.top, rootView.paddingRight, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        if (modeLazy.value == -1) finish()
        viewBinding.titleBar.addBackButton().setOnClickListener(BindMobileClickListener(this, 0))
        viewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon and the submit button follow the text. After it becomes empty, for
            // example from the clear icon's setText(""), the icon is hidden and submit is
            // disabled.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.imageView.isVisible = !s.isNullOrEmpty()
                viewBinding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        viewBinding.imageView.setOnClickListener { viewBinding.editText.setText("") }
        viewBinding.textView.setOnClickListener(BindMobileClickListener(this, 1))
        viewBinding.submitButton.onClick {
            // The code is requested only after the verification dialog succeeds. The call passes
            // the dialog's randStr and ticket along with the area code, the typed number and the
            // platform.
            VerificationCodeDialog.show2(this) { randStr, ticket ->
                DAHelper.addEvent("glsjh", "Login", "sxs_1000289")
                viewModel.getVerifyCode(
                    areaCode,
                    viewBinding.editText.text.toString(),
                    platformLazy.value,
                    randStr,
                    ticket
                )
            }
        }
        // The callback is registered with this activity as owner, so it is removed when the
        // activity is destroyed. BindMobileCallbacks receives the OnBackPressedCallback itself as
        // its argument.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BindMobileCallbacks(this, CALL_BACK_BACK))
    }

    companion object {

        private const val CALL_BACK_BACK = 0

        private const val CALL_BACK_BUSINESS = 1

        private const val KEY_VERIFY_PLATFORM: String = "key_platform"
        private const val KEY_VERIFY_MODE: String = "key_mode"

        fun start(mode: Int, platform: String, context: Context) {
            Intent(context, BindMobileActivity::class.java).apply {
                // This flag is needed because context may not be an Activity. Both extras are
                // always set here, so the -1 mode check only catches other ways of starting the
                // screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(KEY_VERIFY_PLATFORM, platform)
                putExtra(KEY_VERIFY_MODE, mode)
            }.let(context::startActivity)
        }
    }

    override fun inflateBinding(): StuUserActivityBindMobileBinding {
        return StuUserActivityBindMobileBinding.inflate(layoutInflater)
    }
}
