/*
 * Adds 12 dp of space above each row except adapter position 0, rows without a position (-1) and
 * rows held by a LoadStateViewHolder, which keep a zero top offset.
 */
package com.quavoro.job.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.LoadStateViewHolder
import com.quavoro.ktutils.core.dpToPx

class ContentItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        if (itemPosition > 0 && parent.getChildViewHolder(view) !is LoadStateViewHolder) {
            outRect.top = dpToPx(12, parent)
        }
    }

}
