/*
 * Spaces the grid: every item gets a 12dp top gap. Cells split 12dp gutters as 6dp per inner side,
 * so neighbouring cells are 12dp apart and outer edges get no gap.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx

class SimpleDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val context = view.context

        outRect.top = 12.dpToPx(context)

        // Views without grid layout params, and rows spanning all 3 columns, keep only the top
        // gap.
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return

        // Full-width rows get no horizontal spacing
        if (lp.spanSize == 3) {
            return
        }

        when (lp.spanIndex) {
            0 -> {
                outRect.right = 6.dpToPx(context)
            }
            1 -> {
                outRect.right = 6.dpToPx(context)
                outRect.left = 6.dpToPx(context)
            }
            2 -> {
                outRect.left = 6.dpToPx(context)
            }
        }

    }
}
