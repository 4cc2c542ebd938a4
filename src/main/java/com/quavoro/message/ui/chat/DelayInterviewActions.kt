package com.quavoro.message.ui.chat

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.databinding.MsgDialogDelayInterviewBinding
import com.quavoro.message.ui.dialog.InterviewOperationDialog
import java.util.Calendar
import java.util.Locale

/** The delay dialog's time line: a date, then a time of day, written as "yyyy-MM-dd HH:mm". */
class DelayTimeClickAction(private val binding: MsgDialogDelayInterviewBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val now = Calendar.getInstance()
        DatePickerDialog(view.context, { _, year, month, day ->
            TimePickerDialog(view.context, { _, hour, minute ->
                binding.hintText.text = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}

/**
 * The delay dialog's confirmation: without a time it asks for one and stays open; otherwise the
 * interview is asked to be delayed to that time, with the reason typed, and the dialog closes.
 */
class ConfirmDelayAction(
    private val binding: MsgDialogDelayInterviewBinding,
    private val activity: MsgChatActivity,
    private val dialog: InterviewOperationDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val time = binding.hintText.text
        if (time.isBlank()) {
            activity.showToast("请选择时间")
            return
        }
        activity.viewModel.operateInterview(1, binding.inputText.text.toString(), time.toString())
        dialog.dismiss()
    }
}
