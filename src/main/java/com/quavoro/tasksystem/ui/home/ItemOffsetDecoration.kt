/*
 * Gives the first RecyclerView row a negative 55 dp bottom offset, so the row after it is pulled
 * up to overlap it, and gives every other row no offset.
 */
package com.quavoro.tasksystem.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tasksystem.databinding.TaskActivityHomeBinding

/**
 * 第一项底部设置 55 dp 的负边距
 */
class ItemOffsetDecoration(
    private val binding: TaskActivityHomeBinding,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (parent.getChildLayoutPosition(view) == 0) {
            // The position is the layout position. Whichever child sits first in the layout gets
            // the overlap, even during item changes.
            outRect.set(0, 0, 0, -binding.dpToPx(55))
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
