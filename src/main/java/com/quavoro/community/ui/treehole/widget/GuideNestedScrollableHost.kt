/*
 * Keeps a nested scrolling child from losing drags to the nearest ViewPager2 ancestor. On each
 * intercepted event, it first finds that pager by walking up the parent chain. If the first child
 * can scroll either way along the pager's orientation, it claims or releases the gesture from
 * ancestors according to the drag direction. It never intercepts events itself beyond what
 * FrameLayout does.
 */
package com.quavoro.community.ui.treehole.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class GuideNestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var startX = 0f
    private var startY = 0f
    private val touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop

    /**
     * Only the first child is consulted; with no children, every scroll check is false.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = parentViewPager
        parentViewPager?.let {
            val orientation = it.orientation
            // If the child cannot scroll in either direction, the pager is left to intercept
            // normally.
            if (canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.getX()
                        startY = e.getY()
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.getX() - startX
                        val dy = e.getY() - startY
                        // Uses dx for a horizontal pager and dy for a vertical one, measured from
                        // the touch-down point.
                        if (canChildScroll(if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) dx else dy, orientation)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    else -> {
                        // Up, cancel and other actions keep ancestors from intercepting.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private val parentViewPager: ViewPager2?
        get() {
            // Climbs until a ViewPager2 is found or the chain leaves the view hierarchy, in which
            // case the result is null.
            var parent = getParent()
            while (parent is View && parent !is ViewPager2) {
                parent = parent.parent
            }
            return parent as? ViewPager2
        }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // The finger's delta is negated to a scroll direction: a drag of +30 gives sign 1, so
        // direction −1, asking whether the child can scroll back toward its start.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientation values; any other value
            // throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }
}
