/*
 * Handles long-press drag reordering of PicRvAdapter's photo grid, with swiping turned off. While
 * the list holds fewer than maxCount items, the movement flags pin the leading "add" tile in
 * place. onMove maps adapter positions to indices in adapter.items, swaps the two entries, and
 * notifies both the adapter and onOrderChanged. Starting a drag scales the view up to 1.05, and
 * clearView and onMove set it back to 1 through resetItemScale.
 */
package com.quavoro.resume.ui.showcase.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class ItemTouchHelperCallBack(val adapter: PicRvAdapter) : ItemTouchHelper.Callback() {

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView can run during a layout pass, and the scale reset is skipped in that case.
        if (!recyclerView.isComputingLayout) {
            adapter.resetItemScale(viewHolder)
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val pos = viewHolder.bindingAdapterPosition
        // 若列表未满，索引0是“添加”按钮，禁止移动
        return if (adapter.items.size < adapter.maxCount && pos == 0) {
            makeMovementFlags(0, 0)
        } else {
            // 允许上下左右拖动排序，不允许滑动 (Swipe)
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val list = adapter.items
        val fromIndex: Int
        val toIndex: Int
        // Example: with 3 items the add tile sits at position 0, so dragging position 2 onto
        // position 3 swaps items[1] and items[2].
        if (list.size < adapter.maxCount) {
            // 有添加按钮时，需要减一
            fromIndex = from - 1
            toIndex = to - 1
        } else {
            // 无添加按钮时，直接使用原位置
            fromIndex = from
            toIndex = to
        }

        // A target at position 0 while the add tile is shown gives toIndex -1, so nothing is
        // swapped or reset, but true is still returned.
        if (fromIndex >= 0 && toIndex >= 0) {
            if (fromIndex < list.size && toIndex < list.size) {
                Collections.swap(list, fromIndex, toIndex)
                // notifyItemMoved takes the adapter positions, not the data indices used for the
                // swap.
                adapter.notifyItemMoved(from, to)
                adapter.onOrderChanged.invoke()
            }
            adapter.resetItemScale(viewHolder)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不需要滑动删除功能
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Any non-idle state, such as a drag, enlarges the selected view by 5 percent until it is
        // reset.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.itemView?.apply {
                scaleX = 1.05f
                scaleY = 1.05f
            }
        }
    }
}
