/*
 * Handles the make-up sign-in tap on a streak task. After recording an event, it collects the days
 * before the current sign index that were not signed. One missed day opens that day's sign URL
 * directly. Several missed days open a dialog listing them, with a TaskActionListener as its
 * confirm action. No missed days means the tap does nothing more.
 */
package com.quavoro.tasksystem.ui.home

import android.os.Bundle
import com.quavoro.tasksystem.model.TaskModel.Task
import com.quavoro.tasksystem.ui.dialog.UpdatePunchInDialog

/**
 * 连续打卡**补签**
 */
class ReplenishSignClickListener(
    private val activity: HomeActivity,
) : (Task) -> Unit {

    override fun invoke(task: Task) {
        activity.daPage.addEvent("Task", "task_1000035", task.taskId)
        // 挑选出漏签的日期
        val noSignList = mutableListOf<Task.SignData>().apply {
            for (data in task.signData) {
                // Only days strictly before signIndex count. For example, with signIndex 4 and day
                // 2 unsigned among days 1–3, the list holds only day 2 and the single-day branch
                // runs.
                if (data.day < task.signIndex && !data.isSign) {
                    add(data)
                }
            }
        }
        if (noSignList.isNotEmpty()) {
            if (noSignList.size == 1) {
                activity.forwardToRoute(
                    taskId = task.taskId,
                    route = noSignList[0].signUrl,
                    openDirectly = task.canRequest
                )
            } else {
                // 补签弹框
                UpdatePunchInDialog().apply {
                    retainInstance = true
                    arguments = Bundle().apply {
                        putString("content", task.taskId)
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // takes that type of parcelable elements.
                        putParcelableArrayList("dates", ArrayList(noSignList))
                    }
                }.apply {
                    confirmAction = TaskActionListener(
                        this@ReplenishSignClickListener.activity,
                        task,
                        1,
                    )
                }.show(activity.supportFragmentManager, "noSign")
            }
        }
    }
}
