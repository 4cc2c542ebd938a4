package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimingFlowLambda {
    // Emits the elapsed seconds, one per second, without end
    suspend operator fun FlowCollector<Int>.invoke() {
        var count = 0
        // Ends only through cancellation; the first value is 1, emitted before any delay.
        while (true) {
            count++
            emit(count)
            delay(1000L)
        }
    }
}
