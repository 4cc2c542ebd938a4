package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal fun startTimingTicks() = flow {
    var num = 0
    while (true) {
        ++num
        emit(num)
        delay(1000)
    }
}
