/*
 * Serves as a flow body that emits one true after sixty one-second delays; cancellation during a
 * delay prevents the emission.
 */
package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountdownFlowLambda {
    // Waits 60 seconds, then signals the timeout
    suspend operator fun FlowCollector<Boolean>.invoke() {
        for (i in 0 until 60) {
            delay(1000)
        }
        emit(true)
    }
}
