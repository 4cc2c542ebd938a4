/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * pager may take the touch. On down it blocks the parents from intercepting; once a move passes
 * the touch slop, drags across the pager's axis are released to the parents, while drags along it
 * stay with the child as long as it can still scroll that way. On up, a leftward release at the
 * child's right end fires the listener set through setOnDraggedRightUpListener. The pager's
 * orientation must be horizontal or vertical, or canChildScroll throws.
 */
package com.quavoro.job.ui.home.recommend.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var onDraggedRightUpListener: (()->Unit)?=null
    fun setOnDraggedRightUpListener(listener:(()->Unit)){
        onDraggedRightUpListener = listener
    }
    private val touchSlop: Int
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the parents on every access; with no ViewPager2 ancestor it is null and touches
     * pass straight to super.
     */
    private val parentViewPager: ViewPager2? get() {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { parentViewPager ->
            val orientation = parentViewPager.orientation
            // Early return if child can't scroll
            if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
                return super.onInterceptTouchEvent(e)
            }

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only ACTION_DOWN stores these, so dx and dy on each move are measured from
                    // the down point.
                    lastTouchX = e.x
                    lastTouchY = e.y
                    // Allow the child to handle the event first
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - lastTouchX
                    val dy = e.y - lastTouchY
                    // Halving the distance along the pager's axis favours the other axis: in a
                    // horizontal pager, dx 20 and dy 12 give 10 and 12, so the drag counts as
                    // vertical.
                    val scaledDx = dx.absoluteValue * if (orientation == ORIENTATION_HORIZONTAL) .5f else 1f
                    val scaledDy = dy.absoluteValue * if (orientation == ORIENTATION_VERTICAL) .5f else 1f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True when the dominant axis differs from the pager's; a tie counts as
                        // parallel. When the child cannot scroll further, a leftward drag still
                        // keeps the pager out and any other drag lets it intercept.
                        if (orientation == ORIENTATION_HORIZONTAL == scaledDy > scaledDx) {
                            // Gesture is perpendicular, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canChildScroll(if (orientation == ORIENTATION_HORIZONTAL) dx else dy, orientation)) {
                                // Parent ViewPager can not intercept, let child handle all
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Delegate interceptions to parent ViewPager
                                parent.requestDisallowInterceptTouchEvent(dx < 0)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Fires when the finger ends left of where it went down, such as down at x 300
                    // and up at 120, and the child cannot scroll further right.
                    child?.takeIf { lastTouchX > e.x }?.let {
                        if (!it.canScrollHorizontally(1)){
                            onDraggedRightUpListener?.invoke()
                        }
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                else -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // This view never intercepts for itself; it only changes whether its parent may.
        return super.onInterceptTouchEvent(e)
    }
    /**
     * Mimics [View.canScrollVertically], but take an orientation to make this orientation independent.
     */
    private fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // The finger moves opposite to the content: a drag of +15 asks about scrolling toward the
        // start, direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }
}
