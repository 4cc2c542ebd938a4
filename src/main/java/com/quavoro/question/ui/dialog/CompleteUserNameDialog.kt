/*
 * Shows a bottom panel that asks the user for a name before question-and-answer interaction, and
 * reports at dismiss whether a name is now set. showIfNeeded skips the dialog when the user
 * service already holds a non-empty name. The result is nameModified, which becomes true only
 * after a save in modifyNickName or when onStart's refresh finds a name. suspendShow wraps the
 * same dismiss callback in a coroutine. On Android R and later the window is edge-to-edge and its
 * padding follows the keyboard and navigation bar insets; older versions let the window wrap its
 * content.
 */
package com.quavoro.question.ui.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.lifecycle.lifecycleScope
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaDialogCompleteUserInfoBinding
import com.quavoro.question.ui.widget.WaveLineSpan
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// 2132017445: dialog theme resource
internal class CompleteUserNameDialog(context: Context) : ComponentDialog(context, 2132017445) {

    companion object {
        /**
         * block runs once: at once with true when a name exists, otherwise with the dialog's
         * result when it is dismissed; a missing service or user info also shows the dialog.
         */
        fun showIfNeeded(context: Context, block: (Boolean) -> Unit) {
            val application = ServiceManager.get(StudentUserManagerService::class)
            val name = application?.getUserInfo()?.name
            if (name != null && name.isNotEmpty()) {
                block(true)
            } else {
                val dialog = CompleteUserNameDialog(context)
                dialog.setOnResultListener { block(it) }
                dialog.show()
            }
        }
    }

    private val binding = QaDialogCompleteUserInfoBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    /**
     * Stays false when the dialog is closed by back, an outside tap or a divider tap, so callers
     * get false in those cases.
     */
    var nameModified = false
        private set

    fun setOnResultListener(block: (Boolean) -> Unit) {
        // A Dialog keeps a single dismiss listener, so each call replaces the previous block,
        // including the one suspendShow installs.
        setOnDismissListener { block(nameModified) }
    }

    /**
     * Cancellation clears the dismiss listener, so a dismiss that comes later cannot resume a
     * continuation that was already cancelled.
     */
    suspend fun suspendShow(): Boolean = suspendCancellableCoroutine { conti ->
        conti.invokeOnCancellation {
            setOnDismissListener(null)
        }
        setOnResultListener { result ->
            conti.resume(result)
        }
        show()
    }

    internal fun modifyNickName(nickName: String) {
        // On failure, the error message is shown as a toast and the dialog stays open, so the user
        // can try again.
        lifecycleScope.launchCatch(onError = { throwable ->
            context.showToast(throwable.message)
        }) {
            ServiceManager.get(StudentUserManagerService::class)?.modifyUserName(nickName)
            context.showToast("设置姓名成功")
            // Must be set before dismiss(), because the dismiss listener reads this flag to
            // produce the result.
            nameModified = true
            dismiss()
        }
    }

    override fun dismiss() {
        binding.infoLayout.run {
            // Hides the keyboard while the edit text is still attached to the window.
            editText.hideSoftInputFromView()
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.run {
            setGravity(Gravity.BOTTOM)
            // Full-screen layout with ADJUST_NOTHING leaves the keyboard to the insets listener
            // that onStart registers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                WindowCompat.setDecorFitsSystemWindows(this, false)
            } else {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
        binding.infoLayout.run {
            // The wave-line span covers exactly the characters appended between start and the new
            // length; the builder is then copied into an immutable SpannedString.
            binding.infoLayout.title.text = SpannableStringBuilder().apply {
                append("问答互动前需要输入姓名，建议使用")
                val start = this.length
                append("真名")
                setSpan(WaveLineSpan(), start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("，在「问答」里认真、轻松、友善交流～")
            }.let(::SpannedString)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // Uses the raw length, so input that is only spaces also enables the button.
                    button.isEnabled = length > 0
                }
            })
            button.onClick {
                // Surrounding spaces are trimmed before sending, e.g. " Li " becomes "Li".
                editText.text?.toString()?.trim()?.let {
                    modifyNickName(it)
                }
            }
            // A tap on the dimmed area above the panel closes the dialog.
            binding.divider.setOnClickListener { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The window does not resize for the keyboard: the panel is lifted by the IME inset.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }
        binding.run {
            // Posted so that focus and the keyboard request run after the view is attached and
            // laid out.
            infoLayout.editText.post {
                infoLayout.editText.requestFocus()
                infoLayout.editText.showSoftInput()
            }
        }
        lifecycleScope.launchCatch {
            val name = ServiceManager.get(StudentUserManagerService::class)?.refreshUserInfo()?.name
            // A null service, null info or blank name keeps the dialog open; a non-blank name
            // closes it as a success.
            when (name?.isBlank() ?: true) {
                true -> Unit
                false -> {
                    nameModified = true
                    dismiss()
                }
            }
        }
    }
}
