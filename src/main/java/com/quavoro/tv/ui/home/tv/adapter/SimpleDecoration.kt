/*
 * Adds a left inset of 10, converted by dpToPx, to every child except adapter position 0, so items
 * get gaps between them but none before the first.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx

class SimpleDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        parent.apply {
            //第一个item不需要添加
            if (getChildAdapterPosition(view) != 0) {
                outRect.left = dpToPx(10, parent)
            }
        }
    }

}
