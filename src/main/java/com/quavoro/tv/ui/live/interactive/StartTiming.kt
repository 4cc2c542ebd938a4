package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun InteractiveViewModel.startTiming() {
    val flow = startTimingTicks().flowOn(Dispatchers.IO)
    flow.collectLatest {
        showTiming(it)
    }
}
