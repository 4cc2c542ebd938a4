package com.quavoro.hr.user.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.hr.user.databinding.HrLoginDialogContentInputBinding
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.view.onClick

/**
 * Bottom sheet with one input line: [content] prefilled, [hint] as title and hint, at most
 * [maxLength] characters (a Chinese character counts twice). Confirm or the IME done action hands
 * the non-blank text to [callback].
 */
class ContentInputDialog(
    activity: Activity,
    private val content: String?,
    private val hint: String?,
    private val maxLength: Int,
    @JvmField val callback: (CharSequence) -> Any?,
) : BottomSheetDialog(activity) {

    @JvmField val binding = HrLoginDialogContentInputBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleText.text = hint
        binding.inputEdit.hint = hint
        binding.inputEdit.filters = arrayOf<InputFilter>(ChineseLengthFilter(maxLength))
        binding.inputEdit.setText(content)
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
        binding.inputEdit.setOnEditorActionListener(InputEditorActionListener(this, 0))
        binding.confirmButton.onClick(ContentInputClickHandler(this, 1))
        window?.setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.inputEdit.requestFocus()
        binding.inputEdit.post(KeyboardShowRunnable(this))
    }

    /** Hides the keyboard and closes the sheet. */
    fun hideKeyboardOrDismiss() {
        binding.inputEdit.hideSoftInputFromView()
        dismiss()
    }
}
