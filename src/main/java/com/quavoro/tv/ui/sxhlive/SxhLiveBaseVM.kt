/*
 * Extends the message view model with a stored live id and a cancellable 30-second countdown on
 * the view-model scope. startCountDown replaces any running countdown, waits thirty one-second
 * delays, then posts true to closeLiveEvent. cancelCountDown stops it and clears the job, and
 * onCleared cancels it when the view model is destroyed.
 */
package com.quavoro.tv.ui.sxhlive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.tv.ui.sxhbase.SxhLiveMsgVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SxhLiveBaseVM(private val liveId: Long, userId: String, login: Boolean) :
    SxhLiveMsgVM(login, userId, liveId, 0) {
    open fun getLiveId(): Long {
        return liveId
    }

    private val liveData = MutableLiveData<Any>()

    fun getLiveData() = liveData

    private var countDownJob: Job? = null

    // 倒计时结束：直播间关闭
    val closeLiveEvent = SingleLiveEvent<Boolean>()

    override fun onCleared() {
        countDownJob?.cancel()
    }

    fun startCountDown() {
        // A finished or never-started job is left alone, and an active one is cancelled, so only
        // one countdown can post the close event.
        if (countDownJob?.isCompleted == false) {
            countDownJob?.cancel()
        }
        val onFinish = {
            closeLiveEvent.postValue(true)
            Unit
        }

        // Waits 30 seconds, then runs the finish callback
        countDownJob = viewModelScope.launch(Dispatchers.Default) {
            for (time in 30 downTo 1) {
                delay(1000)
            }
            // postValue is used because this runs on Dispatchers.Default, off the main thread.
            onFinish.invoke()
        }
    }

    fun cancelCountDown() {
        if (countDownJob?.isCompleted != true) {
            countDownJob?.cancel()
            countDownJob = null
        }
    }

    final override fun actionId(): String {
        // With a live id of 42 this gives "(0)SxhLive(42)".
        return "(0)SxhLive(${getLiveId()})"
    }
}
