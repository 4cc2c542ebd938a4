/*
 * Holds a live's latest state for the live TV page and refreshes it on a timer. queryLiveStatus
 * records the id and posts the fetched data, or null, to stateLiveData. startRefresh loops on the
 * last recorded id until stopRefresh. Pausing and resuming only skip queries and do not stop the
 * loop.
 */
package com.quavoro.tv.ui.home.live.tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.LiveStateModel
import com.quavoro.tv.ui.live.LiveViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveTVVM(groupId: String) : LiveViewModel() {

    companion object {
        fun factory(groupId: String): ViewModelProvider.Factory = LiveTVVMFactory(groupId)

        const val REFRESH_INTERVAL = 10_000L
    }

    val stateLiveData = MutableLiveData<LiveStateModel?>()

    /**
     * The live whose status [startRefresh] keeps querying: the last one asked for.
     */
    private var refreshLiveId = 0L
    private var refreshJob: Job? = null
    private var refreshPaused = false

    fun queryLiveStatus(liveId: Long) {
        refreshLiveId = liveId
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            stateLiveData.value = tvServers.getLiveState(liveId)?.data
        }.start()
    }

    /**
     * Queries the live's status again every [REFRESH_INTERVAL] ms while the page shows, so the
     * title follows a live that starts or ends.
     */
    fun startRefresh() {
        // A loop that is still running is kept, so repeated calls do not stack timers.
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            while (isActive) {
                // The first timed query comes one interval, 10 seconds, after the start, not at
                // once.
                delay(REFRESH_INTERVAL)
                // Until queryLiveStatus has run once, this queries id 0.
                if (!refreshPaused) queryLiveStatus(refreshLiveId)
            }
        }
    }

    fun stopRefresh() {
        refreshJob?.cancel()
        // Clearing the reference lets a later startRefresh begin a new loop.
        refreshJob = null
    }

    fun pauseRefresh() {
        refreshPaused = true
    }

    fun resumeRefresh() {
        refreshPaused = false
    }
}
