/*
 * Shows an input dialog at the bottom of the screen that opens the soft keyboard on start and
 * reports text back through onConfirm. The send button calls submit, which reports the text with
 * true. A dismissal without an earlier submit reports the current text with false. The
 * shouldNotify flag links the two paths. On Android R and newer the window fills the screen and a
 * window insets animation callback is set on the root. Older versions size the window to its
 * content and resize it for the keyboard.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvDialogLittleLiveInputBinding
import com.quavoro.tv.ui.little.fragment.LiveInputHandler

class LiveInputDialog(activity: FragmentActivity, content: String, private val onConfirm: LiveInputHandler):Dialog(activity,2132017988){
    val binding = TvDialogLittleLiveInputBinding.inflate(layoutInflater)
    /**
     * Only submit clears this, and nothing sets it back. After any submit call, a later dismiss
     * passes nothing to onConfirm.
     */
    private var shouldNotify = true
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.run {
            setGravity(Gravity.BOTTOM)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
                // ADJUST_NOTHING keeps the window from resizing for the keyboard, unlike the
                // ADJUST_RESIZE used on older versions below.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }else{
                setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setWindowInsetsAnimationCallback(LiveInputDialogInsetsCallback(this))
        }

        binding.mask.onClick(DialogClickListener(this, 0))
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(30))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only when the text has a non-whitespace character.
                // For example, three spaces keep it disabled.
                binding.shapeTextView.isEnabled = !(s == null || s.isBlank())
            }
        })
        binding.editText.setOnEditorActionListener(LiveInputEditorListener(this))
        binding.shapeTextView.onClick(DialogClickListener(this, 1))

        //回显弹幕文案
        if(content.isNotEmpty()){
            binding.editText.setText(content)
            // Puts the cursor after the prefilled text.
            binding.editText.setSelection(content.length)
        }
    }

    fun hideKeyboardOrDismiss(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = binding.editText.rootWindowInsets
            // On R and newer, a visible keyboard is hidden and the dialog stays open, so a second
            // call dismisses it. Null insets, as when the view is detached, also lead to dismiss.
            if(insets != null && insets.isVisible(WindowInsets.Type.ime())){
                binding.editText.hideSoftInputFromView()
            } else dismiss()
        } else {
            dismiss()
        }
    }

    fun submit(){
        shouldNotify = false
        binding.editText.text.run {
            if(!isNullOrBlank()){
                // With the keyboard up, this only hides it, so the dialog stays open after
                // onConfirm runs.
                hideKeyboardOrDismiss()
                onConfirm(this, true)
            }
        }
    }

    override fun dismiss() {
        if(shouldNotify){
            // Falls back to an empty string if text is null.
            onConfirm(binding.editText.text ?: "", false)
        }
        binding.editText.hideSoftInputFromView()
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Posting waits until the view has been attached and laid out, because a keyboard request
        // made directly in onStart can have no effect.
        binding.editText.post { binding.editText.showSoftInput() }
    }

    companion object {
        const val DEFAULT_ID = 0

    }
}
