/*
 * Extension functions that each build a new SpacingItemDecoration and add it to the RecyclerView.
 * They differ only in the leading constructor value (2, 0 or 1) and in how spacing is passed.
 */
package com.quavoro.baselibrary.extension

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.widget.SpacingItemDecoration

fun RecyclerView.addEdgeSpacing(spacing: Int, offset: Int, includeEdge: Boolean = false) {
    val mDecoration: SpacingItemDecoration = SpacingItemDecoration(
        2,
        offset
    )
    // Spacing and the edge flag go through setters, not the constructor. Each call adds another
    // decoration, so repeated calls stack their offsets.
    mDecoration.setSpacing(spacing)
    mDecoration.setIncludeEdge(includeEdge)
    addItemDecoration(mDecoration)
}


fun RecyclerView.addPlainSpacing(spacing: Int, offset: Int = 0) {
    this.addItemDecoration(
        SpacingItemDecoration(
            0,
            spacing,
            offset
        )
    )
}

fun RecyclerView.addOffsetSpacing(spacing: Int, offset: Int = 0) {
    this.addItemDecoration(
        SpacingItemDecoration(
            1,
            spacing,
            offset
        )
    )
}
