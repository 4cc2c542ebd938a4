/*
 * Counts down once per second on the IO dispatcher, storing each remaining value in
 * countdownSeconds; a new call cancels the job of the previous one.
 */
package com.quavoro.hr.user.ui.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal fun HrLoginVM.countDown(seconds: Int) {
    job?.cancel()
    job = viewModelScope.launch {
        flow {
            var time = seconds
            while (time > 0) {
                // For seconds = 3 it emits 3, 2, 1 one second apart, and zero is never emitted.
                emit(time)
                time--
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .collect {
                countdownSeconds = it
            }
    }
}
