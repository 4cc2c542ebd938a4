package com.quavoro.job.ui.company.preview

import android.content.Context

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.tencent.rtmp.TXVodPlayer

import org.koin.java.KoinJavaComponent

import kotlin.LazyThreadSafetyMode

class PlayerViewModel : BaseViewModel() {

    /**
     * Built on first access without locking, so use it from one thread. The Context comes from
     * Koin.
     */
    val player : TXVodPlayer by lazy(LazyThreadSafetyMode.NONE) { TXVodPlayer(KoinJavaComponent.get(Context::class.java)) }
    var isEnded = false


}
