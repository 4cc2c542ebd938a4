/*
 * A bottom-sheet reply box. It takes starting text, a hint and whether the send button starts
 * selected, then passes the typed text and the final selected state to submitCallback. Tapping
 * sendText closes the box without submitting. Tapping the send button only toggles its selected
 * state.
 */
package com.quavoro.community.ui.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogReplyBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class ReplayDialog(
    activity: StudentBindingActivity<*>,
    val selected: Boolean,
    val initialText: String?,
    val hint: String?,
    val submitCallback: (String, Boolean) -> Unit
) : BottomSheetDialog(activity, R.style.CommunityBottomRoundDialog) {

    /**
     * A throwaway FrameLayout parent with attachToRoot false lets the root get layout params
     * without being attached anywhere.
     */
    private val binding = CommunityDialogReplyBinding.inflate(layoutInflater, FrameLayout(activity), false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Outside taps and back do not close the sheet, so it ends only by sending or by tapping
        // sendText.
        setDialogCancelable(false)

        val input = binding.inputEditText

        // The cursor goes after the last character, so typing continues the given text.
        initialText?.run {
            input.setText(initialText)
            input.setSelection(initialText.length)
        }

        hint?.run {
            input.hint = hint
        }

        binding.sendButton.apply {
            isSelected = selected
        }
        binding.inputEditText.setOnEditorActionListener { _, actionId, keyEvent ->
            // IME_ACTION_SEND, or the enter key: the dialog closes and hands on the text and whether
            // the send button (anonymous) is selected.
            val send = actionId == EditorInfo.IME_ACTION_SEND || keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER
            if (send) {
                dismiss()
                submitCallback(binding.inputEditText.text.toString(), binding.sendButton.isSelected)
            }
            // Returning true consumes the event only when it triggered a send.
            send
        }

        binding.sendText.onClick(ReplayDialogClickHandler(this, 0))
        // Index 0 needs the dialog and index 1 needs the binding, because the handler casts its
        // target by index.
        binding.sendButton.onClick(ReplayDialogClickHandler(binding, 1))
        // Posting queues the task on the UI thread, so it runs after onCreate returns and the view
        // is set up.
        input.post(
            DialogActionTask(binding, 1)
        )
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            setLayout(-1, -2)
            setDimAmount(0.3f)
            setGravity(Gravity.BOTTOM)
        }
    }
}
