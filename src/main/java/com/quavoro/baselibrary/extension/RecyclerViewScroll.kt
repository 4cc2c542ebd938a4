/*
 * Registers a new ScrollStateListener built with the given mode and returns it to the caller.
 */
package com.quavoro.baselibrary.extension

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollListener(state: ScrollMode = ScrollMode.NORMAL): ScrollStateListener {
    val listener = ScrollStateListener(state)
    this.addOnScrollListener(listener)
    return listener
}
