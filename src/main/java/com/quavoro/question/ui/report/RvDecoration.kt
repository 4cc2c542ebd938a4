/*
 * Adds spacing around the items of a two-column grid. Items that span the full row get only a
 * bottom gap. Single-span items share the horizontal gap between the two columns, and the outer
 * edges get no side offset.
 */
package com.quavoro.question.ui.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class RvDecoration(
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {
    private val spanCount = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without grid layout params get no offsets.
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanSize = layoutParams.spanSize
        if (spanSize == spanCount) {
            // 占满整行的 item 只需要下边距
            outRect.bottom = spacing
        } else {
            val startSpanIndex = layoutParams.spanIndex
            val endSpanIndex = startSpanIndex + spanSize - 1

            // With spacing 20, the left item (spanIndex 0) gets left 0 and right 20*(2-0-1)/2=10,
            // while the right item (spanIndex 1) gets left 10 and right 0, which leaves a 20 gap
            // between the columns.
            val leftSpacing = (spacing * startSpanIndex) / spanCount
            val rightSpacing = (spacing * (spanCount - endSpanIndex - 1)) / spanCount

            outRect.left = leftSpacing
            outRect.right = rightSpacing
            outRect.bottom = spacing
        }
    }
}
