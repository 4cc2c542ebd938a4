/*
 * Requests a jump only when shouldJump is set, but always overwrites the activity's pending action
 * with one that dispatches this task.
 */
package com.quavoro.tasksystem.ui.home

// 需要时发起任务跳转，并记录待执行的任务动作
class TaskJumpAction(val shouldJump: Boolean, val activity: HomeActivity, val taskId: String) :
    Function0<Unit> {
    override fun invoke() {
        if (shouldJump)
            activity.viewModel.taskJump(taskId)
        activity.pendingAction = {
            activity.dispatchTaskAction(taskId)
        }

    }
}
