/*
 * Forwards each time string from LiveTimer into the model's timerText flow, shown as the live
 * duration.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import com.quavoro.hr_double_push.util.LiveTimer
import kotlinx.coroutines.CoroutineScope

class PushingViewModelTimer(val model: PushingViewModel, scope: CoroutineScope) :LiveTimer(scope) {
    override fun onTimeUpdate(time: String) {
        model.timerText.value = time
    }
}
