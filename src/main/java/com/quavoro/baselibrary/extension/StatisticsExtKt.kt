/*
 * Registers a new DaScrollerListener on this RecyclerView and returns it for later removal. Only
 * bit 0 of visibleState counts: 1 or 3 give NORMAL, while 0 or 2 give OUTSIDE.
 */
package com.quavoro.baselibrary.extension

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.registerDAScrollerListener(
    visibleState: Int = 1
): DaScrollerListener {
    // Bit 0 selects VisibleState.NORMAL, otherwise VisibleState.OUTSIDE
    val visibleStage = if (visibleState and 1 != 0) {
        VisibleState.NORMAL
    } else {
        VisibleState.OUTSIDE
    }
    val listener = DaScrollerListener(visibleStage, null)
    this.addOnScrollListener(listener)
    return listener
}
