/*
 * Spaces list items. Every child gets 4dp below it. The item at layout position 0 gets 8dp above
 * it, and each other item gets 4dp, so neighbors end up 8dp apart.
 */
package com.quavoro.tv.ui.little.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.log.MiscHelpers

class IMRvDecoration : RecyclerView.ItemDecoration() {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, at density 2.75, 8 ×
     * 2.75 + 0.5 = 22.5, which becomes 22.
     */
    private val firstItemSpace =
        (MiscHelpers.getDisplayMetrics2().density * 8 + 0.5f).toInt()

    private val itemSpace =
        (MiscHelpers.getDisplayMetrics2().density * 4 + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = itemSpace
        val pos = parent.getChildLayoutPosition(view)
        if (pos == 0) {
            outRect.top = firstItemSpace
        } else {
            outRect.top = itemSpace
        }
    }
}
