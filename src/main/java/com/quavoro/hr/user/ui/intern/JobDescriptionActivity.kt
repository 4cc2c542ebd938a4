/*
 * Edits a free-text description of up to 2000 characters, prefilled from the "key_content" intent
 * extra, and returns the checked text to the caller under the same key. Submitting first runs a
 * local regex screen, and only text that passes goes to the view model's remote check. A non-null
 * sensitiveResult then sets RESULT_OK and finishes. initData also pads the root view for the
 * system bars and sets the keyboard mode, while onResume and onPause show and hide the keyboard.
 */
package com.quavoro.hr.user.ui.intern

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.databinding.HrLoginActivityJobDescriptionBinding
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JobDescriptionActivity : HRBaseActivity() {

    internal val viewModel by viewModels<JobDescriptionVM>()
    internal val binding: HrLoginActivityJobDescriptionBinding by viewBinding(HrLoginActivityJobDescriptionBinding::inflate)
    /**
     * Read once on first use; null when the extra is absent, which leaves the edit field empty.
     */
    private val description by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_content") }

    override fun initView() {
        viewModel.initUIStateObserver()
        // A null emission is ignored and the screen stays open; the emitted value, not the raw
        // edit text, is what goes back to the caller.
        viewModel.sensitiveResult.observe(this) {
            if (it != null) {
                setResult(RESULT_OK, Intent().putExtra("key_content", it))
                finish()
            }
        }
        binding.descriptionEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows the current length against the limit, e.g. 15 characters gives "15/2000",
                // matching the LengthFilter set in initData.
                binding.countText.text = "${p0?.length ?: 0}/2000"
                // Submit stays disabled while the text is empty, so an empty description can't be
                // sent.
                binding.submitText.isEnabled = !p0.isNullOrEmpty()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.submitText.onClick {
            lifecycleScope.launch {
                // A null result means the local screen rejected the text and already showed a
                // toast, so the coroutine ends without the remote check.
                val content = localCheckSensitiveWords(binding.descriptionEdit.text.toString()) ?: return@launch
                viewModel.checkSensitiveWords(content)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // 将 win padding 设置到布局
        val root = binding.root
        // rootWindowInsets is null until the view is attached, so padding is deferred with post;
        // if it is still null then, it is left to the listener below.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Reapplies top and bottom bar padding on every later inset dispatch, keeping the current
        // left and right padding.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        binding.iconImage.onClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // Input beyond 2000 characters is cut off, including pasted text and the prefilled
        // description.
        binding.descriptionEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
        if(!description.isNullOrEmpty()) {
            binding.descriptionEdit.setText(description)
        }
        window?.let {
            // On API 30 and up the window neither resizes nor fits system windows, so padding is
            // taken from the window metrics and left and right padding are set to zero.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                it.setDecorFitsSystemWindows(false)
                val inset = windowManager.currentWindowMetrics
                    .windowInsets
                    .getInsets(WindowInsets.Type.systemBars())
                binding.root.setPadding(0, inset.top, 0, inset.bottom)
            } else {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

    }

    // 本地校验手机号、邮箱、网址，命中时提示并返回 null
    private suspend fun localCheckSensitiveWords(content: String): String? {
        // containsMatchIn rejects the whole text if any alternative matches anywhere in it, e.g.
        // an email address inside a sentence.
        if (!Regex("^[1][3-9]\\d{9}|(\\+\\d{2}-)?0\\d{2,3}(-)?\\d{7,8}|[5|6|9]\\d{7}|[6]\\d{7}|[0][9]\\d{8}|\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*|(\\b|\$)\\w{2,}\\.\\w{1,4}(\\b|\$)")
                .containsMatchIn(content)) {
            return content
        }
        // The toast is shown on the main dispatcher.
        withContext(Dispatchers.Main) {
            showToast("\u8bf7\u52ff\u8f93\u5165\u4f01\u4e1a\u90ae\u7bb1\u3001\u8054\u7cfb\u7535\u8bdd\u3001\u4f01\u4e1a\u7f51\u5740")
        }
        return null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so the keyboard is only shown while the screen is in the foreground.
        binding.descriptionEdit.hideSoftInputAndBlur()
    }

    override fun onResume() {
        super.onResume()
        binding.descriptionEdit.showSoftInput()
    }

    companion object
}
