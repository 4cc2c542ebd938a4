/*
 * Shows the accumulated-reward tips for a TaskModel.Task read from the "task" argument: title,
 * description, a colored message giving the day count and task date range, and the reward
 * deadline. The confirm button dismisses the dialog and then passes the task to the
 * HomeEventHandler listener; the close image only dismisses. Each time the dialog starts, onStart
 * logs a tracking event with the task id.
 */
package com.quavoro.tasksystem.ui.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.DialogFragment

import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskDialogAccumulatedTipsBinding
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.ui.home.HomeEventHandler

class AccumulatedTipsDialog : DialogFragment() {

    /**
     * Read once on first access; it is null if there are no arguments or no "task" entry, and then
     * every text below is built from null.
     */
    val task: TaskModel.Task? by lazy {
        arguments?.getParcelable<TaskModel.Task>("task")
    }
    private var viewBinding: TaskDialogAccumulatedTipsBinding by AutoClearedValueFragmentOnDestroyView(this)
    var listener: HomeEventHandler? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TaskDialogAccumulatedTipsBinding.inflate(layoutInflater)
        viewBinding.apply {
            titleText.text = task?.title
            subtitleText.text = task?.description
            val color = ForegroundColorSpan(getColor(R.color.module_task_color_ff6320))
            // The pattern "yyyy-M-dd" prints the month without padding and the day as two digits;
            // the same pattern is used for every date in this dialog.
            val startDate = task?.rewardReceiveStartTime?.formatMillis("yyyy-M-dd")
            val contentText = buildSpannedString {
                inSpans(color) {
                    append("连接")
                }
                // The colour literal is a Long because it exceeds Int range, so toInt() is needed
                // to pass it as an ARGB Int.
                inSpans(ForegroundColorSpan(0xFFFF8E26.toInt()), StyleSpan(Typeface.BOLD)) {
                    // If task or day is null, toString() appends the literal text "null".
                    append(task?.day.toString())
                }
                // A span object can only be attached once, so the trailing text gets its own copy
                inSpans(ForegroundColorSpan(color.foregroundColor)) {
                    append(" 天完成每日任务（${task?.taskStartTime?.formatMillis("yyyy-M-dd")}至${
                        task?.taskEndTime?.formatMillis("yyyy-M-dd")
                    }），即可从${startDate}开始领取奖励")
                }
            }
            messageText.text = contentText
            val deadline = task?.rewardReceiveEndTime?.formatMillis("yyyy-M-dd")
            secondButton.text = "领取截止时间：$deadline"
            firstButton.onClick {
                dismiss()
                // listener is set by the caller before showing; if it is null, the click only
                // dismisses.
                listener?.invoke(task)
            }

            imageView.setOnClickListener {
                dismiss()
            }
        }
        val builder = Dialog(requireContext(), R.style.dialog)
        builder.setContentView(viewBinding.getRoot())
        // Both outside touches and back dismiss this dialog.
        builder.setCanceledOnTouchOutside(true)
        builder.setCancelable(true)
        return builder
    }

    override fun onStart() {
        super.onStart()
        DAHelper.addEvent("wdrw", "Task", "task_1000029", task?.taskId)
    }

    companion object
}
