/*
 * Callback bound to one task. Case 0 treats the payload as a reward id and requests that reward.
 * Any other case casts the payload to SignData and forwards to its signUrl, passing the task's
 * canRequest flag.
 */
package com.quavoro.tasksystem.ui.home

import com.quavoro.tasksystem.model.TaskModel

class TaskActionListener(
    val activity: HomeActivity,
    val task: TaskModel.Task,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (caseIndex) {
            0 -> { //领取奖励
                val rewardId = any as String
                this.activity.viewModel.receiveReward(this.task.taskId, rewardId)
            }

            else -> { //跳转页面
                val data = any as TaskModel.Task.SignData
                this.activity.forwardToRoute(this.task.taskId, data.signUrl, this.task.canRequest)
            }
        }
    }
}
