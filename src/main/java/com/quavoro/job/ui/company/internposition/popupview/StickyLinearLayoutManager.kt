/*
 * A vertical LinearLayoutManager that keeps a header row pinned at the top. After each layout pass
 * and each scroll it finds the nearest row, at or above the first visible child, whose view type
 * is in stickyTypes. It adds that row again as an extra child at the top edge and pushes it up as
 * the next sticky row reaches it. Before each pass, sticky children other than child 0 whose top
 * is at or above 0 are recycled. With empty stickyTypes it behaves as a plain LinearLayoutManager.
 */
package com.quavoro.job.ui.company.internposition.popupview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持吸附头的 LinearLayoutManager
 */
class StickyLinearLayoutManager(context: Context, val stickyTypes: Array<Int>) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

    /**
     * Scratch list of sticky children other than the pinned header, cleared and refilled on every
     * layoutStickyHeader call.
     */
    val stickyViews = ArrayList<View>()

    fun isStickyType(type: Int): Boolean {
        return if (stickyTypes.isEmpty()) false else type in stickyTypes
    }

    /**
     * 第一个可见 item 布局后，额外处理吸附 item
     */
    fun layoutStickyHeader(recycler: RecyclerView.Recycler) {
        var topView: View? = if (childCount > 0) {
            getChildAt(0)
        } else {
            return
        }

        if (topView == null) return

        var itemType = getItemViewType(topView)
        var pos = (topView.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition

        // 第一个可见 item 不是吸附类型类型，则查找前面所有 items
        // 选取最近的一个吸附item
        if (!isStickyType(itemType)) {
            topView = null

            // Walks back from the row before the first visible one. getViewForPosition returns a
            // bound view for each scanned position, so the cost grows with the distance to the
            // previous header.
            for (i in pos - 1 downTo 0) {
                val view = recycler.getViewForPosition(i)

                val t = getItemViewType(view)

                if (isStickyType(t)) {
                    topView = view
                    break
                }
            }

            // If no sticky row sits at or above the first visible row, for example when the list
            // starts with plain rows, nothing is pinned.
            if (topView == null) return
        }

        // 执行到这里，topView 一定是一个吸附头.
        // 添加 topView 并测量吸附头，记录吸附头的宽和高
        addView(topView)

        // The header is measured after being added so that its decorated height and width are
        // known for the layout below.
        measureChildWithMargins(topView, 0, 0)

        // 记录所有另外的吸附头 items
        stickyViews.clear()

        val count = childCount
        for (i in 1 until count) {
            val view = getChildAt(i)

            if (view != null) {
                itemType = getItemViewType(view)

                if (isStickyType(itemType)) {
                    stickyViews.add(view)
                }
            }
        }

        // 获取吸附头的 top 和 bottom
        val topViewHeight = getDecoratedMeasuredHeight(topView)
        val topBound = getDecoratedTop(topView)
        var top = 0

        // The pinned header is taken out so that only the following headers can push it.
        stickyViews.remove(topView)

        for (view in stickyViews) {
            val t = getDecoratedTop(view)

            // For example, with a header height of 50, a topBound of 0 and the next sticky row at
            // 30, the row falls in 0..50. So top = 30 - 50 = -20, and the header is drawn from -20
            // to 30. With no row in range it stays at 0.
            if (t in topBound..topViewHeight) {
                top = t - topViewHeight
                break
            }
        }

        layoutDecoratedWithMargins(
            topView, 0, top,
            getDecoratedMeasuredWidth(topView),
            top + topViewHeight
        )
    }

    /**
     * 移除不可见的吸附头
     */
    fun recycleStaleStickyViews(recycler: RecyclerView.Recycler) {
        val count = childCount

        if (count <= 0) return

        for (i in 1 until count) {
            val view = getChildAt(i)

            if (view != null) {
                val type = getItemViewType(view)

                if (isStickyType(type)) {
                    val top = getDecoratedTop(view)

                    // Sticky children at top <= 0 are treated as stale pinned copies. Child 0 is
                    // skipped because the loop starts at 1.
                    if (top <= 0) {
                        removeAndRecycleView(view, recycler)
                    }
                }
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A horizontal orientation or an empty stickyTypes falls back to plain layout with no
        // pinning.
        if (stickyTypes.isEmpty() || orientation != VERTICAL) {
            super.onLayoutChildren(recycler, state)
            return
        }

        // Stale copies are recycled before the base layout, and the header is placed after it, so
        // it follows the new first child.
        recycleStaleStickyViews(recycler)

        super.onLayoutChildren(recycler, state)

        layoutStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int {
        if (stickyTypes.isEmpty()) {
            return super.scrollVerticallyBy(dy, recycler, state)
        }

        recycleStaleStickyViews(recycler)

        val scrolled = super.scrollVerticallyBy(dy, recycler, state)

        layoutStickyHeader(recycler)

        return scrolled
    }
}
