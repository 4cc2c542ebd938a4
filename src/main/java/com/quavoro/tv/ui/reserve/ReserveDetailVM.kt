/*
 * Holds one reservation's detail and subscription results as LiveData for a screen to observe.
 * Construction at once starts a coroutine that fetches the detail by id and posts the response's
 * data, or null when the response is null. Subscribe and unsubscribe are handed out as suspend
 * lambdas that the caller launches, each posting the server's data field. The companion factory
 * exists because the constructor needs the id.
 */
package com.quavoro.tv.ui.reserve

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.ReserveDetail
import com.quavoro.tv.model.post.SubscribeModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

class ReserveDetailVM(private val reserveId: Long) : BaseViewModel() {
    val detailLiveData = MutableLiveData<ReserveDetail?>()
    val subscribeLiveData = MutableLiveData<Boolean?>()
    val unsubscribeLiveData = MutableLiveData<Boolean?>()

    init {
        // The job is created lazily so that onErrorTips receives it before start() lets it run.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            detailLiveData.value = liveServers.getSubscribePageDetail(reserveId)?.data
        }.apply {
            onErrorTips(this)
            start()
        }
    }

    /** The reserve button's request (ReserveDetailHandler kind 1 launches it). */
    fun subscribeAction(): suspend CoroutineScope.() -> Unit = {
        subscribeLiveData.value = liveServers.subscribe(SubscribeModel(reserveId, ""))?.data
        showToast("预约成功")
    }

    /** The cancel confirmation's request (ReserveDetailHandler kind 0 launches it). */
    fun unsubscribeAction(): suspend CoroutineScope.() -> Unit = {
        unsubscribeLiveData.value = liveServers.unsubscribe(SubscribeModel(reserveId, ""))?.data
    }

    companion object {
        fun factory(reserveId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, and this instance is returned for whatever class is
                // requested.
                return ReserveDetailVM(reserveId) as T
            }
        }
    }
}
