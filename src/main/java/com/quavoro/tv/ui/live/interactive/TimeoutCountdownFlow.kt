package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal fun timeoutCountdownFlow() = flow {
    repeat(60) {
        delay(1000)
    }
    emit(true)
}
