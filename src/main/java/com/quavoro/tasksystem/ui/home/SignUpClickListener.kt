/*
 * Handles a tap on a streak task's sign-up reward. An event is recorded on every tap. Only a task
 * whose status is "unclaimed" then shows AccumulatedTipsDialog, which receives the whole task as a
 * parcelable and uses a HomeEventHandler on this activity as its listener.
 */
package com.quavoro.tasksystem.ui.home

import android.os.Bundle
import com.quavoro.tasksystem.model.TaskModel.Task
import com.quavoro.tasksystem.ui.dialog.AccumulatedTipsDialog

/**
 * 连续打卡任务签到奖励点击，提示累计打卡多少天有奖励
 */
class SignUpClickListener(
    private val activity: HomeActivity,
) : (Task) -> Unit {
    override fun invoke(task: Task) {
        activity.daPage.addEvent("Task", "task_1000028", task.taskId)
        // Any other status leaves the tap with only the recorded event.
        if (task.status == "unclaimed") {
            AccumulatedTipsDialog().apply {
                retainInstance = true
                arguments = Bundle().apply {
                    putParcelable("task", task)
                }
            }.apply {
                listener = HomeEventHandler(this@SignUpClickListener.activity, 0)
            }.show(activity.supportFragmentManager, "Accumulated")
        }
    }
}
