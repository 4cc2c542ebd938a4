/*
 * Shows a task-failure notice whose title and message come from the "title" and "message"
 * arguments, in a 320dp-wide window centered on screen. The confirm button dismisses the dialog
 * and then calls the TrackPageEventAction listener with no arguments; back also closes it, but
 * outside touches do not.
 */
package com.quavoro.tasksystem.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskDialogFailureTipsBinding
import com.quavoro.tasksystem.ui.home.TrackPageEventAction

/**
 * @Description: 任务失败通知弹窗
 */
class FailureTipsDialog : DialogFragment() {
    /**
     * Both strings are read once on first access and are null when the arguments lack them,
     * leaving the text views empty.
     */
    private val title: String? by lazy { arguments?.getString("title") }
    private val message: String? by lazy { arguments?.getString("message") }
    var listener: TrackPageEventAction? = null

    private var viewBinding: TaskDialogFailureTipsBinding by AutoClearedValueFragmentOnDestroyView(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TaskDialogFailureTipsBinding.inflate(layoutInflater)
        viewBinding.apply {
            titleText.text = title
            messageText.text = message
            confirmButton.onClick {
                dismiss()
                // Called after dismiss(), so the listener runs with the dialog already closing; a
                // null listener makes the click only dismiss.
                listener?.invoke()
            }
        }
        val builder = Dialog(requireContext(), R.style.dialog)
        builder.setContentView(viewBinding.root)
        builder.setCanceledOnTouchOutside(false)
        builder.setCancelable(true)
        val dialogWindow = builder.window
        // The window can be null, in which case the dialog keeps its theme's default size and
        // position.
        if (dialogWindow != null) {
            var lpParams: WindowManager.LayoutParams = dialogWindow.attributes
            lpParams.width = builder.dpToPx(320)
            lpParams.gravity = Gravity.CENTER
            dialogWindow.attributes = lpParams
        }
        return builder
    }

    companion object
}
