/*
 * Copies the layout's current height into activity.layoutHeight; before the first layout pass that
 * height is 0.
 */
package com.quavoro.tv.ui.little

import androidx.constraintlayout.widget.ConstraintLayout

internal class LayoutHeightRunnable(
    private val layout: ConstraintLayout,
    private val activity: LittleLiveActivity
) : Runnable {

    override fun run() {
        val totalHeight = layout.height
        activity.layoutHeight = totalHeight
    }
}
