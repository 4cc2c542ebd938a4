/*
 * One listener class serves four dialog types, and the type value picks which DialogFragment
 * subclass the dialog is cast to. Type and dialog class must match, or the cast throws
 * ClassCastException. Every branch dismisses its dialog. Types 1 to 3 also record an analytics
 * event through DAHelper.
 */
package com.quavoro.tasksystem.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.quavoro.dalibrary.DAHelper

/**
 * 按钮点击事件监听器类，用于处理不同对话框中的按钮点击操作。
 *
 * @property type 用于指示当前按钮所属的对话框类型。
 * @property dialog 所属的对话框实例。
 */
class DialogButtonListener(
    private val dialog: DialogFragment,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        // 根据不同的类型执行不同的逻辑
        when (type) {
            0 -> {
                val dialog = dialog as AccumulatedTipsDialog
                // The listener gets the dialog's task before dismissal, so it runs while the
                // dialog is still showing.
                dialog.listener?.invoke(dialog.task)
                dialog.dismiss()
            }
            1 -> {
                val dialog = dialog as ConfirmNameDialog
                dialog.dismiss()
                // The event is logged after dismiss and carries the dialog's name as its extra
                // value.
                DAHelper.addEvent("wdrw","Task", "task_1000044", dialog.name)
            }
            2 -> {
                val dialog = dialog as FailureTipsDialog
                dialog.dismiss()
                dialog.listener?.invoke()
                DAHelper.addEvent("wdrw","Task", "task_1000045")
            }
            else -> {
                val dialog = dialog as UpdatePunchInDialog
                dialog.dismiss()
                DAHelper.addEvent("wdrw","Task", "task_1000037", dialog.content)
            }
        }
    }

}
