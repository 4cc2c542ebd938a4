/*
 * Adds a RecycleViewDivider, with 0 as its first argument, using the given size and padding.
 */
package com.quavoro.baselibrary.extension

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.widget.RecycleViewDivider

fun RecyclerView.addDivider(dividerSize: Int, padding: Int = 0) {
    addItemDecoration(RecycleViewDivider(0, dividerSize, padding))
}
