package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun InteractiveViewModel.autoTimeoutCountdown(interactionId: Long) {
    timeoutCountdownFlow().flowOn(Dispatchers.IO).collect {
        handleTimedOut(interactionId, it)
    }
}
