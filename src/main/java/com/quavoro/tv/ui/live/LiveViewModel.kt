package com.quavoro.tv.ui.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.LiveDetailModel
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePlayerImpl
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The live room's model (LiveActivity): the live's detail and the player its video view plays the stream with.
 */
open class LiveViewModel : BaseViewModel() {

    /**
     * The id of the live in the room; set by [getLiveDetail].
     */
    var liveIdValue: Long = 0L

    /**
     * Made on first use, so models that only read the live's state (LiveTVVM) hold no player. Fit mode keeps the whole
     * frame visible.
     */
    val player by lazy {
        V2TXLivePlayerImpl(KtUtilCode.application).apply {
            setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
        }
    }

    /**
     * The live's detail; null once loaded means the server has no such live.
     */
    val detailData = MutableLiveData<LiveDetailModel?>()

    fun getLiveDetail(id: Long) {
        liveIdValue = id
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            detailData.value = tvServers.getLiveDetail(id).data
        }.also(::onErrorTips).start()
    }
}
