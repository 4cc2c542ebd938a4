package com.quavoro.job.ui.company.preview

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.tencent.rtmp.TXVodPlayer

import kotlin.LazyThreadSafetyMode

class PlayerViewModel : BaseViewModel() {

    /**
     * Built on first access without locking, so use it from one thread, on the application's
     * context (the app starts no Koin container to ask for it).
     */
    val player : TXVodPlayer by lazy(LazyThreadSafetyMode.NONE) { TXVodPlayer(KtUtilCode.getApplication()) }
    var isEnded = false


}
