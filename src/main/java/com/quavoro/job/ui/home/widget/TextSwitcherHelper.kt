/*
 * Cycles a TextSwitcher through label/value pairs every three seconds, using a coroutine launched
 * in the attached lifecycle's scope. Setting items resets the position and shows the first label.
 * Setting lifecycle registers an observer that calls start on resume and cancels the job on pause.
 * start launches nothing until lifecycle is set, because the scope lookup yields null and job
 * stays null. Each step reports a 1-based position with the pair's second string.
 */
package com.quavoro.job.ui.home.widget

import android.view.animation.AnimationSet
import android.widget.TextSwitcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextSwitcherHelper(private val textSwitcher: TextSwitcher) {
    data class LoopStrAdModel(val adIndex: Int, val value: String, val adUuid: String)
    var onIndexChanged: ((Int, String) -> Unit) ?= null
    private val inAnimation: AnimationSet = AnimationSet(true)

    private val outAnimation: AnimationSet = AnimationSet(true)

    var lifecycle: Lifecycle?=null
        set(value) {
            field = value
            // Each assignment registers another observer on the given lifecycle.
            value?.addObserver(TextSwitcherLifecycleObserver(this))
        }

    private var index = 0
    var job : Job? = null
    var items: List<Pair<String, String>> = listOf()
        set(value) {
            field = value
            index = 0
            // The first entry is shown at once; an empty list shows nothing.
            textSwitcher.setText(value.firstOrNull()?.first ?: "")
        }

    fun start() {
        if (items.size <= 1) {
            return
        }
        // Only one loop runs at a time; a resume while the job is still active leaves it alone.
        if (job?.isActive != true) {
            job?.cancel()
            job = lifecycle?.coroutineScope?.launch {
                delay(3000)
                while (true) {
                    // Wraps around; with 3 items, index 2 becomes 3 and is reset to 0.
                    if (++index >= items.size) {
                        index = 0
                    }
                    textSwitcher.setText(items[index].first)
                    // Reports the position 1-based, so items[0] is reported as 1.
                    onIndexChanged?.invoke(index+1, items[index].second)
                    delay(3000)
                }
            }
        }
    }
}
