package com.quavoro.tv.ui.home.live.tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.LiveStateModel
import com.quavoro.tv.ui.live.LiveViewModel
import kotlin.coroutines.EmptyCoroutineContext

class LiveTVVM(groupId: String) : LiveViewModel() {

    companion object {
        fun factory(groupId: String): ViewModelProvider.Factory = LiveTVVMFactory(groupId)
    }

    val stateLiveData = MutableLiveData<LiveStateModel?>()

    fun queryLiveStatus(liveId: Long) {
        // The job is created lazily, so it only runs because of the start() call. viewModelScope
        // runs on the main thread, which lets the result be set directly on value. A response with
        // no data sets null.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            stateLiveData.value = tvServers.queryLiveStatus(liveId).data
        }.start()
    }
}
