/*
 * Handles a reward-claim tap. It first records an event whose code depends on whether the task
 * type is normal, then branches on the reward type. Certificate rewards open a name-confirmation
 * dialog whose result goes to a TaskActionListener. All other rewards are claimed at once through
 * the view model.
 */
package com.quavoro.tasksystem.ui.home

import android.os.Bundle
import com.quavoro.tasksystem.model.TaskModel.Task
import com.quavoro.tasksystem.ui.dialog.ConfirmNameDialog

/**
 * 领取奖励
 */
class ReceiveRewardClickListener(
    private val activity: HomeActivity,
) : (Task) -> Unit {

    override fun invoke(task: Task) {
        // Any type string other than "normal" or "sign" maps to UNKNOWN, so it takes the same
        // event branch as sign tasks.
        val taskType = when (task.taskType) {
            "normal" -> Task.TaskType.NORMAL
            "sign" -> Task.TaskType.SIGN
            else -> Task.TaskType.UNKNOWN
        }
        if (taskType == Task.TaskType.NORMAL) {
            activity.daPage.addEvent("Task", "task_1000067", task.taskId)
        } else {
            activity.daPage.addEvent("Task", "task_1000041", task.taskId)
        }
        if (task.rewardType == "certificate") {
            ConfirmNameDialog().apply {
                retainInstance = false
                arguments = Bundle().apply {
                    putString("taskId", task.taskId)
                }
            }.apply {
                // The listener gets this activity, the same task and the constant 0.
                listener = TaskActionListener(this@ReceiveRewardClickListener.activity, task, 0)
            }.show(
                activity.supportFragmentManager,
                "name"
            )
        } else {
            // Non-certificate rewards are claimed with null as the second argument.
            activity.viewModel.receiveReward(task.taskId, null)
        }
    }
}
