/*
 * Routes home-screen callbacks to the activity. Each instance is bound to a fixed caseIndex. When
 * invoked, it casts the payload to the type that case expects and updates the activity's view
 * model, adapters, views or dialogs. Case 2 rebuilds the task list: it detaches the empty
 * placeholder and every earlier TaskAdapter from the shared concatAdapter, then adds one new
 * adapter per non-empty group, so taskAdapters and concatAdapter stay in step. A payload of the
 * wrong type throws ClassCastException, and a null payload makes cases 0 and 4 through 8, and the
 * default case, do nothing.
 */
package com.quavoro.tasksystem.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.showToast
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.model.TaskRedModel
import com.quavoro.tasksystem.ui.dialog.FailureTipsDialog
import com.quavoro.tasksystem.ui.home.adapter.TaskAdapter
import com.quavoro.tasksystem.ui.myreward.MyRewardActivity
import kotlin.Pair

/**
 * Implements Function1 so an instance can be passed wherever a (Any?) -> Unit callback is
 * expected, and caseIndex fixes which branch it runs for its whole lifetime.
 */
class HomeEventHandler(
    val activity: HomeActivity,
    val caseIndex: Int
) : Function1<Any?, Unit> {
     override fun invoke(any: Any?) {
        when (caseIndex) {
            0 -> { //领取任务
                (any as TaskModel.Task?)?.let {
                    // Asks the view model to receive the task, then records a page event that
                    // carries the same task id.
                    this.activity.viewModel.receiveTask(it.taskId)
                    this.activity.daPage.addEvent(
                        "Task",
                        "task_1000030",
                        it.taskId
                    )
                }
            }

            1 -> { //查看我的激励
                this.activity.startActivity(Intent(this.activity, MyRewardActivity::class.java))
                this.activity.daPage.addEvent(
                    "Task",
                    "task_1000023"
                )
            }

            2 -> { //展示任务列表
                // The && short-circuits, so null never reaches the cast, but any other non-List
                // payload throws there. A null or empty list falls through to the empty message.
                if (any != null && (any as List<*>).isNotEmpty()) {
                    // The placeholder is detached first so it never shows alongside task sections;
                    // if it is not attached, removeAdapter returns false and nothing changes.
                    this.activity.concatAdapter.removeAdapter(this.activity.emptyAdapterLazy.value)
                    this.activity.taskAdapters.let { taskAdapters ->
                        val concatAdapter = this.activity.concatAdapter
                        // Every adapter from the previous load is detached before taskAdapters is
                        // cleared, because clearing alone would leave the old sections in
                        // concatAdapter with nothing left to remove them.
                        val adapterIterator: Iterator<RecyclerView.Adapter<*>> =
                            taskAdapters.iterator()
                        while (adapterIterator.hasNext()) {
                            val adapter = adapterIterator.next()
                            concatAdapter.removeAdapter(adapter)
                        }
                        taskAdapters.clear()
                        val iterator: Iterator<*> = any.iterator()
                        while (iterator.hasNext()) {
                            val taskModel = iterator.next() as TaskModel
                            // Groups with an empty taskList get no section, so a list of three
                            // groups where one is empty yields two adapters.
                            if (taskModel.taskList.isNotEmpty()) {
                                TaskAdapter(
                                    taskModel.taskName,
                                    this.activity.binding.recyclerView
                                ).let { adapter ->
                                    adapter.onTaskClick = this.activity.unfinishedListenerLazy.value
                                    adapter.onSignActionClick = this.activity.taskActionListenerLazy.value
                                    adapter.onSignClaimClick = this.activity.signClaimListenerLazy.value
                                    adapter.onSignInClick = this.activity.signInListenerLazy.value
                                    adapter.onSignRetryClick = this.activity.signRetryListenerLazy.value
                                    adapter.onSignExtraClick = this.activity.signExtraListenerLazy.value
                                    adapter.updateItems(taskModel.taskList)
                                    // Recording the adapter in taskAdapters lets the next load
                                    // find and detach it. It is filled before being attached, so
                                    // it joins with its items already in place.
                                    taskAdapters.add(adapter)
                                    concatAdapter.addAdapter(adapter)
                                }
                            }
                        }
                    }
                } else {
                    this.activity.showEmptyMessage("敬请期待～")
                }
                // Runs after either branch, so a load always ends with the refresh spinner stopped
                // and the progress bar hidden.
                this.activity.binding.refreshLayout.isRefreshing =
                    false
                this.activity.binding.progressBar.visibility =
                    View.GONE
            }

            3 -> { //请求任务数据出错
                // A null Throwable, or one with no message, passes null to showEmptyMessage.
                this.activity.showEmptyMessage((any as Throwable?)?.message)
                this.activity.binding.refreshLayout.isRefreshing =
                    false
                this.activity.binding.progressBar.visibility =
                    View.GONE
            }

            4 -> { //显示领取激励的标志
                (any as TaskRedModel?)?.let { this.activity.redImageView.visibility = if (it.red) View.VISIBLE else View.GONE }
            }

            5 -> { //展示激励
                (any as RewardModel?)?.let { this.activity.showReward(it) }
            }

            6 -> { //显示领取激励失败的弹窗
                (any as Pair<*, *>?)?.let {
                    // The payload must pair a String reward id with a Throwable, and either cast
                    // throws otherwise.
                    val rewardId = it.first as String
                    val tips = (it.second as Throwable).message
                    val dialog = FailureTipsDialog()
                    // Keeps the dialog instance across configuration changes, so its listener and
                    // arguments are not lost on rotation.
                    dialog.retainInstance = true
                    val args = Bundle()
                    args.putString("title", "领取失败")
                    args.putString("message", tips)
                    dialog.arguments = args
                    dialog.listener = TrackPageEventAction(this.activity, rewardId, 0)
                    dialog.show(this.activity.supportFragmentManager, "failed")
                }
            }

            7 -> { //领取任务成功
                (any as TaskModel.Task?)?.let {
                    // Case 8 does the same replacement but shows no toast.
                    this.activity.replaceTask(it)
                    this.activity.showToast("领取成功")
                }
            }

            8 -> { //更新任务
                (any as TaskModel.Task?)?.let { task ->
                    this.activity.replaceTask(task)
                }
            }

            else -> { //展示奖励
                (any as RewardModel?)?.let { this.activity.showReward(it) }
            }
        }
    }
}
