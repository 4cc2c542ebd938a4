/*
 * Wraps a horizontally scrollable first child so that ancestors such as an outer pager do not take
 * its gestures. On each intercepted event it first checks whether the child can scroll left or
 * right at all; if it cannot, the event goes to the default handling untouched. Otherwise
 * touch-down records the start point and blocks parent interception. Each move then weighs the
 * horizontal against the vertical offset to decide whether parents may take the gesture back. The
 * host returns the default interception result and only toggles the parent's permission.
 */
package com.quavoro.message.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f
    /**
     * The minimum travel in pixels before a touch counts as a drag, scaled for the display.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Re-read on every access, so it follows children added or removed after construction.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Leave touch handling alone when the child cannot scroll horizontally in either direction
        val direction = -Math.signum(-1f).toInt()
        // direction evaluates to 1 (toward the end) and oppositeDirection to -1 (toward the
        // start). A missing child counts as unable to scroll in both.
        if (child?.canScrollHorizontally(direction) != true) {
            val oppositeDirection = -Math.signum(1f).toInt()
            if (child?.canScrollHorizontally(oppositeDirection) != true) {
                return super.onInterceptTouchEvent(e)
            }
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Interception is blocked immediately so the first moves reach this host before a
                // parent can claim them.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                // The horizontal distance is halved, so a sideways drag must cover twice the slop
                // and twice the vertical distance to count as horizontal. For example, dx 40 and
                // dy 25 give 20 against 25, so parents may intercept.
                val scaledDx = abs(dx) * 0.5f
                val scaledDy = abs(dy) * 1f
                // Inside the slop nothing changes, and the block set at touch-down stays in force.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (scaledDy > scaledDx) {
                        // Gesture is vertical, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is horizontal, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            else -> {
                // Disallow parents to intercept touch events
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
