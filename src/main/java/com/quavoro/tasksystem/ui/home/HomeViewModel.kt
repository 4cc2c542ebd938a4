/*
 * Connects the home screen to the task-system server through LiveData. Each public method launches
 * a coroutine in viewModelScope, calls taskServers and posts the unwrapped msg payload to a
 * matching LiveData field. Most calls return early and post nothing when msg is null; the task
 * list posts whatever value it gets. Task-list and reward failures go to their own error LiveData,
 * and a successful reward claim then triggers getTaskDetail for that reward's task.
 */
package com.quavoro.tasksystem.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tasksystem.api.taskServers
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.model.TaskModel.Task
import com.quavoro.tasksystem.model.TaskRedModel
import kotlin.coroutines.EmptyCoroutineContext

class HomeViewModel : BaseViewModel() {
    private val _taskList = MutableLiveData<List<TaskModel>>()
    val taskListData: LiveData<List<TaskModel>> get() = _taskList
    private val _taskListError = MutableLiveData<Throwable>()
    val taskListError: LiveData<Throwable> get() = _taskListError
    val redData = MutableLiveData<TaskRedModel>()
    val taskReceived = MutableLiveData<Task>()
    val rewardReceived = MutableLiveData<RewardModel>()
    /**
     * Pairs the taskId passed to receiveReward with the failure, so observers can tell which
     * task's claim failed.
     */
    val rewardError = MutableLiveData<Pair<String, Throwable>>()//任务id，异常
    val taskDetail = MutableLiveData<Task>()

    val rewardDetail = SingleLiveEvent<RewardModel>()

    fun getRed() {
        viewModelScope.launchCatch {
            val red = taskServers.getTaskRed().msg ?: return@launchCatch
            redData.value = red
        }
    }

    fun getTaskDetail(taskId: String) {
        // The job is created lazily and passed to onErrorTips before start, so the error hook is
        // attached before the request can fail.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val taskDetail = taskServers.getTaskDetail(taskId).msg ?: return@launchCatchLazy
            this@HomeViewModel.taskDetail.value = taskDetail
        }.also { onErrorTips(it) }.start()
    }

    fun getTaskList() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // There is no null check here, so a null msg is posted into _taskList as null rather
            // than skipped.
            val taskList = taskServers.getTaskRecord().msg
            _taskList.value = taskList
        }.apply {
            onError.add { throwable ->
                _taskListError.value = throwable
            }
        }.start()
    }

    /**
     * 领取奖励
     */
    fun receiveReward(taskId: String, rewardId: String?) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val reward = taskServers.receiveReward(taskId, rewardId).msg ?: return@launchCatchLazy
            rewardReceived.value = reward
            // Refreshes detail using the task id carried by the returned reward, not the taskId
            // argument.
            getTaskDetail(reward.taskId)
        }.apply {
            onError.add { throwable ->
                rewardError.value = taskId to throwable
            }
        }.start()
    }

    fun queryRewardDetail(rewardId: String) {
        viewModelScope.launchCatch {
            val reward = taskServers.getRewardDetail(rewardId).msg ?: return@launchCatch
            rewardDetail.value = reward
        }
    }

    fun receiveTask(taskId: String) {
        viewModelScope.launchCatch {
            val task = taskServers.receiveTask(taskId).msg ?: return@launchCatch
            taskReceived.value = task
        }
    }

    fun taskJump(taskId: String) {
        viewModelScope.launchCatch {
            // The response is discarded; this method only sends the request.
            taskServers.getTaskJump(taskId)
        }
    }
}
