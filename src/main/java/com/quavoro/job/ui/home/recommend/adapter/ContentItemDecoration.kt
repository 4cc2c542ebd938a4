/*
 * Adds a 12dp gap above every row except the first row and the paging load-state rows.
 */
package com.quavoro.job.ui.home.recommend.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.baselibrary.paging.LoadStateViewHolder
import com.quavoro.ktutils.core.dpToPx

class ContentItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        // `position > 0` also skips NO_POSITION (-1) for rows being removed.
        if (position > 0 && parent.getChildViewHolder(view) !is LoadStateViewHolder) {
            outRect.top = 12.dpToPx(parent)
        }
    }
}
