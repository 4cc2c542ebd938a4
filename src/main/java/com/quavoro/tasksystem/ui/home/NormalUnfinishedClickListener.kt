/*
 * Handles a tap on an unfinished normal task by opening the task's route through the activity,
 * then recording a "Task" event that carries the task id.
 */
package com.quavoro.tasksystem.ui.home

import com.quavoro.tasksystem.model.TaskModel.Task

/**
 * 普通任务未完成状态点击
 */
class NormalUnfinishedClickListener(
    private val activity: HomeActivity,
) : (Task) -> Unit {
    override fun invoke(task: Task) {
        activity.forwardToRoute(task.taskId, task.url, task.canRequest)
        activity.daPage.addEvent("Task", "task_1000065", task.taskId)
    }
}
