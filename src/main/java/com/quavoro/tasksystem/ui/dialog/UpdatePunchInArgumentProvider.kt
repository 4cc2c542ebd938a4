package com.quavoro.tasksystem.ui.dialog

import com.quavoro.tasksystem.model.TaskModel

/**
 * Reads the arguments of [UpdatePunchInDialog]: type 0 the content, any other type the dates.
 */
class UpdatePunchInArgumentProvider(val dialog: UpdatePunchInDialog, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        // A missing arguments bundle or DATES entry fails the non-null cast with an exception
        // rather than returning null.
        return when (type) {
            0 -> dialog.arguments?.getString(UpdatePunchInDialog.CONTENT)
            else -> dialog.arguments?.getParcelableArrayList<TaskModel.Task.SignData>(UpdatePunchInDialog.DATES)
                    as ArrayList<TaskModel.Task.SignData>
        }
    }
}
