/*
 * Extends the app's refresh layout in three ways: it steps aside for sideways swipes, it joins
 * only vertical nested scrolls, and it passes each pre-scroll from a scrolling child on to its own
 * nested-scrolling parent through a child helper.
 */
package com.quavoro.job.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.quavoro.baselibrary.widget.AppRefreshLayout
import kotlin.math.absoluteValue

class NestedAppRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppRefreshLayout(context, attrs) {

    private val helper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(this)
    }

    /**
     * Set only on ACTION_DOWN, so each move is measured from where the gesture began, not from the
     * previous move.
     */
    private var lastTouchY = 0f
    private var lastTouchX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastTouchX
                val dy = ev.y - lastTouchY
                // Example with touchSlop 8: dx 40 and dy 10 give halfDx 20, which is above both dy
                // and the slop, so the event is not intercepted. With dy 25 the test fails and
                // super decides.
                val halfDx = dx.absoluteValue * 0.5f
                // 明显的横向滑动不拦截
                if (dy.absoluteValue * 1.0f < halfDx && halfDx > touchSlop) return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The nested scroll is stopped before super sees the lifted or cancelled gesture.
                stopNestedScroll()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Horizontal-only nested scrolls are refused even when the refresh layout would take them.
        return super.onStartNestedScroll(child, target, axes, type) && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    final override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // After super has taken its share, the same dx and dy go on to this view's own
        // nested-scrolling parent.
        helper.dispatchNestedPreScroll(dx, dy, consumed, null, type)
    }
}
