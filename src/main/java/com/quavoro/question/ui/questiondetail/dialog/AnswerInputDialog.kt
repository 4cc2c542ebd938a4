/*
 * A bottom-anchored dialog that holds an answer editor prefilled with content. The binding is
 * inflated lazily, but init reads it through setContentView, so it exists from construction on.
 * onCreate picks how to handle the keyboard by API level. On 30 and above, the window fills the
 * screen, does not resize, and the root's bottom padding follows the keyboard and navigation bar
 * insets. Below 30, the window wraps its content and asks for the keyboard to stay visible.
 * resetInput makes the editor usable again after a submit, and onStart asks for the keyboard each
 * time the dialog is shown.
 */
package com.quavoro.question.ui.questiondetail.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaDialogAnswerInputBinding
import com.quavoro.question.ui.widget.ShapeLoadingBtn

class AnswerInputDialog(
    activity: Activity,
    private val content: String
) : Dialog(activity, R.style.Theme_QA_MATERIAL3_DIALOG_FullScreen) {

    /**
     * No locking is done, so the binding must be read from one thread, as every call in this class
     * does.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        QaDialogAnswerInputBinding.inflate(layoutInflater)
    }

    val binding: QaDialogAnswerInputBinding get() = bindingLazy.value

    init {
        // Runs before onCreate, so the layout is already attached when onCreate configures the
        // window and the insets listener.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            if (Build.VERSION.SDK_INT >= 30) {
                // Full-screen window; the keyboard insets are handled by the animation callback
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Content now draws under the system bars, so only the insets listener below keeps
                // the editor above the keyboard and the navigation bar.
                WindowCompat.setDecorFitsSystemWindows(this, false)
            } else {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // The window does not resize for the keyboard: the editor is lifted by the IME inset.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
            // The window covers the whole screen here, so taps on the divider stand in for outside
            // touches. The divider is nullable, so without it this branch has no tap-to-dismiss
            // view.
            binding.divider?.onClick {
                dismiss()
            }
        } else {
            setCanceledOnTouchOutside(true)
            // Below 30, a tap anywhere on the root closes the dialog.
            binding.root.onClick {
                dismiss()
            }
        }
        binding.editorContainer.setContent(content)
    }

    /**
     * When close is false, this only restores the editable state, for example after a failed
     * submit. When close is true, it also clears the text before dismissing, so the next show
     * starts empty.
     */
    fun resetInput(close: Boolean) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val inputBinding = binding.editorContainer.binding
        inputBinding.editText.isEnabled = true
        // Returns the submit button from its loading state to NORMAL.
        inputBinding.submitButton.setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
        if (close) {
            inputBinding.editText.text?.clear()
        }
        if (close) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, not just the first creation, so the keyboard is requested
        // each time the dialog reappears.
        binding.editorContainer.binding.editText.showSoftInput(1)
    }

}
