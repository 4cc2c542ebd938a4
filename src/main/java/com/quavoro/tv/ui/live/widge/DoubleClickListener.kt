/*
 * Separates single from double clicks by counting taps and, 300 ms after each tap, calling
 * onSingleClick on a count of 1 or onDoubleClick on 2, then zeroing the count.
 */
package com.quavoro.tv.ui.live.widge

import android.os.Handler
import android.os.Looper
import android.view.View

abstract class DoubleClickListener : View.OnClickListener {
    private val handler = Handler(Looper.getMainLooper())
    private var clickCount = 0
    private var clickInProgress = false

    abstract fun onSingleClick(v: View?)
    abstract fun onDoubleClick(v: View?)

    final override fun onClick(v: View) {
        if (!clickInProgress) {
            clickInProgress = true
            clickCount++

            handler.postDelayed({
                // After a double click the first check sees 2 and resets, so the second check
                // finds 0 and does nothing.
                when (clickCount) {
                    1 -> onSingleClick(v)
                    2 -> onDoubleClick(v)
                }
                clickCount = 0
            }, 300)

            clickInProgress = false
        }
    }
}
