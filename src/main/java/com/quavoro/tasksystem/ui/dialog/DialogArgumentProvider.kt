/*
 * Returns one of a dialog's arguments on demand: type 0 reads the "content" string, and any other
 * type reads the "dates" list of sign data.
 */
package com.quavoro.tasksystem.ui.dialog

import com.quavoro.tasksystem.model.TaskModel

class DialogArgumentProvider(
    val dialog: UpdatePunchInDialog,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> dialog.arguments?.getString("content")
        else -> dialog.arguments?.getParcelableArrayList<TaskModel.Task.SignData>("dates") as ArrayList<TaskModel.Task.SignData>
    }
}
