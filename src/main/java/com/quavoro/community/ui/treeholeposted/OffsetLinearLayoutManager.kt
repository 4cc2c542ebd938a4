/*
 * Reports a vertical scroll offset for rows of differing heights by remembering the height of each
 * row it has laid out. onLayoutCompleted stores visible rows' heights by adapter position, and
 * computeVerticalScrollOffset sums the stored heights above the first visible row.
 */
package com.quavoro.community.ui.treeholeposted

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OffsetLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    val itemHeights = HashMap<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        try {
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            val firstVisibleItemView = findViewByPosition(firstVisibleItemPosition)
            var scrollOffset = 0
            // Heights 100 and 200 at positions 0 and 1 with row 2 first and its top at -30 give
            // 100 + 200 + 30 = 330; positions never laid out add 0.
            for (i in 0 until firstVisibleItemPosition) {
                scrollOffset += itemHeights[i] ?: 0
            }
            if (firstVisibleItemView != null) {
                scrollOffset -= firstVisibleItemView.top
            }
            return scrollOffset
        } catch (e: Exception) {
            // Falls back to no offset
        }
        return 0
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        val start = findFirstVisibleItemPosition()
        val end = findLastVisibleItemPosition()
        // The visible-position lookups return -1 when no row is visible, which skips the loop.
        if (start < 0 || end < 0 || end < start) return

        for (i in start..end) {
            val view = findViewByPosition(i)
            if (view != null) {
                itemHeights[i] = view.height
            }
        }
    }


}
