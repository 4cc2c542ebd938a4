/*
 * Shows a centered dialog about a repeated question, with its title and a line of follower and
 * answer counts. Cancel only closes the dialog. Confirm closes it and then hands the same
 * RepeatInfo to the handler. onStart fixes the window width at 315 dp each time the dialog starts.
 */
package com.quavoro.question.ui.question.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaDialogRepetitionTipsBinding
import com.quavoro.question.model.QuestionResponse
import com.quavoro.question.ui.question.QuestionActionHandler

class RepetitionTipsDialog(
    activity: Activity,
    val info: QuestionResponse.RepeatInfo,
    val listener: QuestionActionHandler
) : Dialog(activity, R.style.NormalDialog) {
    /**
     * Inflated when the dialog is constructed, so binding can be read before show() triggers
     * onCreate.
     */
    val binding = QaDialogRepetitionTipsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleText.text = info.title
        binding.messageText.text = "${info.focusNum} 关注 · ${info.answerNum} 回答"
        binding.cancelButton.onClick {
            dismiss()
        }

        binding.confirmButton.onClick {
            // The dialog is dismissed before the handler runs, so any screen or dialog the handler
            // opens is not covered by this one.
            dismiss()
            listener(info)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = dpToPx(315)
            // Changes to the params object take effect only after it is assigned back to
            // window.attributes.
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
    }
}
