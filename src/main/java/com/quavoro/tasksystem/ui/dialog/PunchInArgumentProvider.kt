/*
 * Returns a value from the dialog's arguments each time it is invoked. Type 0 gives the "content"
 * string, and any other type gives the "dates" list of sign data.
 */
package com.quavoro.tasksystem.ui.dialog

import com.quavoro.tasksystem.model.TaskModel

class PunchInArgumentProvider(

    private val dialog: UpdatePunchInDialog,

    private val argumentType: Int

) : () -> Any? {

    override fun invoke(): Any? {

        return when (argumentType) {

           0 -> dialog.arguments?.getString("content")

           else -> dialog.arguments?.getParcelableArrayList<TaskModel.Task.SignData>("dates") as ArrayList<TaskModel.Task.SignData>

        }

    }

}
