/*
 * Handles the current day's sign-in tap. After recording an event, it looks up the sign data whose
 * day equals signIndex. A missing entry, or one that cannot be signed yet, only shows a toast. An
 * already signed day asks for confirmation in a TipsDialog whose confirm action is a
 * SignTaskCallback. An unsigned day opens its sign URL.
 */
package com.quavoro.tasksystem.ui.home

import android.os.Bundle
import com.quavoro.ktutils.core.showToast
import com.quavoro.tasksystem.model.TaskModel.Task
import com.quavoro.tasksystem.ui.dialog.TipsDialog

/**
 * 打卡
 */
class SignClockInClickListener(private val activity: HomeActivity) : (Task) -> Unit {
    override fun invoke(task: Task) {
        activity.daPage.addEvent("Task", "task_1000032", task.taskId)
        // 找到对应天数的打卡数据
        val signData = task.signData.find { it.day == task.signIndex }
        if (signData == null) {
            activity.showToast("没有找到可以打卡的天数")
        } else {
            if (!signData.canSign) {
                activity.showToast("打卡还未开始～")
            } else {
                if (signData.isSign) {
                    // Signing again goes through a confirmation, since the dialog warns that the
                    // last sign-in of the day is the one that counts.
                    TipsDialog().apply {
                        retainInstance = true
                        arguments = Bundle().apply {
                            putString(
                                "content",
                                "今日已打卡，确认要重新打卡吗？一天中多次打卡，以最后一次打卡为准"
                            )
                        }
                    }.apply {
                        confirmAction = SignTaskCallback(
                            this@SignClockInClickListener.activity,
                            task,
                            signData,
                        )
                    }.show(activity.supportFragmentManager, "tips")
                } else {
                    // canRequest is passed through unchanged as openDirectly.
                    activity.forwardToRoute(
                        taskId = task.taskId,
                        route = signData.signUrl,
                        openDirectly = task.canRequest
                    )
                }
            }
        }
    }
}
