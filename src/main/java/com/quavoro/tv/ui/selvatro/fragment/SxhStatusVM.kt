/*
 * Counts down to a start time once a second and exposes the formatted start time, the remaining
 * time and a finished flag as LiveData. countdown cancels any earlier job, then loops in
 * viewModelScope, recomputing the remaining whole seconds from the wall clock on each tick.
 * onCleared cancels the job.
 */
package com.quavoro.tv.ui.selvatro.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class SxhStatusVM : BaseViewModel() {
    private var countdownJob: Job? = null
    private var targetTime = 0L

    val startTimeText = MutableLiveData<String>()
    val countdownText = MutableLiveData<String>()
    val finished = MutableLiveData<Boolean>()

    override fun onCleared() {
        countdownJob?.cancel()
        countdownJob = null
    }

    // startTime is given in seconds
    fun countdown(startTime: Long) {
        countdownJob?.cancel()
        countdownJob = null
        // Converted from seconds to milliseconds because SimpleDateFormat and the clock use
        // milliseconds.
        targetTime = startTime * 1000
        startTimeText.value = SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.getDefault()).format(targetTime)
        countdownJob = viewModelScope.launch {
            while (true) {
                // Both sides are truncated to whole seconds, e.g. a target of 1000000 s and a
                // clock of 999990500 ms gives 10.
                val diff = (targetTime / 1000) - (System.currentTimeMillis() / 1000)
                // The loop keeps running after this, posting true on every tick while diff is zero
                // or negative.
                val finish = diff <= 0
                if (finish) finished.postValue(true)
                // Splits diff into fields, e.g. 90061 s gives 1 day, 1 hour, 1 minute and 1
                // second.
                val day = diff / (24 * 3600)
                val hour = diff % (24 * 3600) / 3600
                val minute = diff % 3600 / 60
                val second = diff % 60
                val countdown = String.format("%02d天 %02d时 %02d分 %02d秒", day, hour, minute, second)
                countdownText.value = countdown
                delay(1000)
            }
        }
    }

    companion object {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SxhStatusVM() as T
        }
    }
}
