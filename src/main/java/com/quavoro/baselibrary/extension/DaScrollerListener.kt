/*
 * Reports a RecyclerView item once when it becomes visible, for items whose ViewHolder implements
 * IDaUpload and returns a non-null tag. Scroll callbacks and both public methods end in
 * reportVisibleItems, which walks the LinearLayoutManager's visible positions and records tags in
 * exposedTags. resetExposureCheck empties that set, so items can report again after new data. In
 * OUTSIDE mode, the public methods first check that the list itself is on screen and pass its
 * visible rect for a per-item check.
 */
package com.quavoro.baselibrary.extension

import android.content.res.Resources
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动监听报埋点需要统计的item可见行为
 */
class DaScrollerListener(private val visibleState: VisibleState, private val onItemVisible: ((RecyclerView.ViewHolder?) -> Unit)?) : RecyclerView.OnScrollListener() {
    constructor(onItemVisible: ((RecyclerView.ViewHolder?) -> Unit)?) : this(VisibleState.NORMAL, onItemVisible)
    private var scrollState = 0
    /**
     * Tags are matched by equals and hashCode, so items that share a tag report only once between
     * resets.
     */
    private val exposedTags = hashSetOf<Any>()
    fun reportVisibleItems(recyclerView: RecyclerView, visibleRect: Rect?) {
        val layoutManager = recyclerView.layoutManager
        // Any other layout manager reports nothing.
        if (layoutManager is LinearLayoutManager){
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // With nothing visible, both positions are -1 (NO_POSITION), so the loop runs once,
            // finds no holder and reports nothing.
            for (pos in firstPosition..lastPosition){
                var viewHolder = recyclerView.findViewHolderForAdapterPosition(pos)
                if (viewHolder == null) {
                    viewHolder = recyclerView.findViewHolderForLayoutPosition(pos)
                }
                var isVisible = true
                if (visibleRect != null) {
                    val itemRect = IntArray(2)
                    viewHolder?.itemView?.getLocationInWindow(itemRect)
                    val recyclerRect = IntArray(2)
                    recyclerView.getLocationInWindow(recyclerRect)
                    val recyclerTop = recyclerRect[1]
                    val recyclerBottom = recyclerTop + visibleRect.height()
                    val itemTop = itemRect[1]
                    // Only the item's top edge is tested; for example, a list at window y 200 with
                    // a visible height of 600 accepts item tops from 200 to 799.
                    isVisible = (itemTop >= recyclerRect[1]) && (itemTop < recyclerBottom)
                }
                val provider = viewHolder as? IDaUpload
                provider?.let {
                    val tag = it.tag()
                    // add returns false for a tag that is already stored, so upload and
                    // onItemVisible run only the first time a tag is seen.
                    if (tag != null && isVisible && exposedTags.add(tag)) {
                        it.upload()
                        onItemVisible?.invoke(viewHolder)
                    }
                }
            }
        }
    }

    fun scheduleVisibilityCheck(view: RecyclerView) {
        var visibleRect: Rect? = null
        if (visibleState == VisibleState.OUTSIDE) {
            val rect = Rect()
            visibleRect = rect
            view.getLocalVisibleRect(rect)
            // 父控件超出屏幕
            if (rect.top >= Resources.getSystem().displayMetrics.heightPixels) return
            // 父控件超出屏幕
            if (rect.left >= Resources.getSystem().displayMetrics.widthPixels) return
            // 超出屏幕左侧或不可见
            if (rect.right <= 0 || rect.height() == 0) return
        }
        // Posted, so the check runs in a later main-thread message instead of during this call.
        view.post { reportVisibleItems(view, visibleRect) }
    }

    /**
     * 重置曝光检查，以便在recyclerview刷新数据之后，新曝光的埋点能重新检查一次;
     *
     * @param recyclerView recyclerview对象
     */
    fun resetExposureCheck(recyclerView: RecyclerView) {
        var visibleRect: Rect? = null
        if (visibleState == VisibleState.OUTSIDE) {
            val rect = Rect()
            visibleRect = rect
            recyclerView.getLocalVisibleRect(rect)
            // 父控件超出屏幕
            if (rect.top >= Resources.getSystem().displayMetrics.heightPixels) return
            // 父控件超出屏幕
            if (rect.left >= Resources.getSystem().displayMetrics.widthPixels) return
            // 超出屏幕左侧或不可见
            if (rect.right <= 0 || rect.height() == 0) return
        }
        // Cleared only after the on-screen checks pass, so a list that is off screen keeps its
        // earlier tags.
        exposedTags.clear()
        recyclerView.post {
            reportVisibleItems(recyclerView, visibleRect)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scroll callbacks pass no rect, so only the layout manager's visible range decides;
            // the OUTSIDE screen check applies only to the two public methods.
            reportVisibleItems(recyclerView, null)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 惯性滑动(SETTLING)过程中不上报
        if (scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
            reportVisibleItems(recyclerView, null)
        }
    }
}
