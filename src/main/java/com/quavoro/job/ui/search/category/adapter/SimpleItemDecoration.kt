/*
 * Spaces grid items: the span-0 column gets 16dp on its left and 6dp on its right, and other spans
 * get the reverse. Every grid item also gets 12dp on top. Views without grid layout params get no
 * offset.
 */
package com.quavoro.job.ui.search.category.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx

/**
 * 分类列表条目间距
 */
class SimpleItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams
        if (params is GridLayoutManager.LayoutParams) {
            // In a two-column grid this leaves 16dp at both outer edges and 12dp between the
            // columns.
            if (params.spanIndex == 0) {
                outRect.left = 16.dpToPx(parent)
                outRect.right = 6.dpToPx(parent)
            } else {
                outRect.left = 6.dpToPx(parent)
                outRect.right = 16.dpToPx(parent)
            }
            outRect.top = 12.dpToPx(parent)
        }
    }

}
