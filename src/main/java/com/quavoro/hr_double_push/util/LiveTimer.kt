/*
 * Runs a coroutine ticker that reports elapsed time, formatted as HH:MM:SS, to a subclass through
 * onTimeUpdate. start() cancels any earlier job and launches a loop on Dispatchers.IO. Each tick
 * measures time since startTime, adds accumulatedSeconds and passes the total through updateTime.
 * So subclasses receive updates off the main thread.
 */
package com.quavoro.hr_double_push.util

import android.os.SystemClock
import com.quavoro.ktutils.core.launchCatchLazy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

abstract class LiveTimer(val scope: CoroutineScope): ILiveTimer {
    /**
     * Set once when the object is created; start() does not reset it, so elapsed time counts from
     * construction.
     */
    var startTime = SystemClock.elapsedRealtime()
    var accumulatedSeconds = 0
    var elapsedSeconds = 0
    /**
     * Atomic because it is read by the IO-dispatched loop and may be set from another thread.
     */
    val paused = AtomicBoolean(false)
    var job : Job? = null

    abstract fun onTimeUpdate(time: String)

    fun start() {
        elapsedSeconds = 0
        // Cancelling the previous job makes its loop exit through isActive, so only one loop ticks
        // at a time.
        job?.cancel()
        val launcher = scope.launchCatchLazy(Dispatchers.IO) {
            while (isActive) {
                // The delay comes before the update, so the first callback arrives after about one
                // second.
                delay(1000) // 每秒更新

                // While paused, ticks skip the update but startTime stays fixed.
                if(!paused.get()) {
                    val elapsedMillis = SystemClock.elapsedRealtime() - startTime
                    elapsedSeconds = (elapsedMillis / 1000).toInt()
                    // 更新 UI
                    updateTime(elapsedMillis / 1000 + accumulatedSeconds)
                }
            }
        }
        launcher.onCompletion.add {
            javaClass.run {
                println("onFinish")
            }
        }
        job = launcher.job
        job?.start()
    }

    /**
     * Example: 3725 seconds gives 1 h, 2 min, 5 s, formatted as "01:02:05". Hours are not capped,
     * so 100 hours shows as "100".
     */
    private fun updateTime(totalSeconds: Long) {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        onTimeUpdate("${if(hours < 10) "0$hours" else "$hours"}:${if(minutes < 10) "0$minutes" else "$minutes"}:${if(seconds < 10) "0$seconds" else "$seconds"}")
    }
}
