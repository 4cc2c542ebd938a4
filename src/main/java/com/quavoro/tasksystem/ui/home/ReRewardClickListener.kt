/*
 * Handles a tap to claim a reward again by asking the activity's view model for that task's reward
 * details.
 */
package com.quavoro.tasksystem.ui.home

import com.quavoro.tasksystem.model.TaskModel.Task

/**
 * 再次领取奖励
 */
class ReRewardClickListener(private val activity: HomeActivity) : (Task) -> Unit {
    override fun invoke(task: Task) {
        val viewModel = activity.viewModel
        viewModel.queryRewardDetail(task.taskId)
    }
}
