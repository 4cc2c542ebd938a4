/*
 * Spaces chat rows: 4dp above and below each row, so neighbors sit 8dp apart, with 8dp above the
 * first row.
 */
package com.quavoro.tv.ui.live.adapter.im

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.log.MiscHelpers

internal class IMRvDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted to pixels once, rounding to nearest: at density 2.75, 4 × 2.75 + 0.5 = 11.5,
     * truncated to 11 px.
     */
    private val itemSpacing = (4 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()
    private val firstItemTopOffset = (8 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val bottom = itemSpacing
        outRect.bottom = bottom
        outRect.top  = if ((parent.getChildLayoutPosition(view) == 0)) firstItemTopOffset else bottom
    }
}
