/*
 * Wraps one scrollable child inside a ViewPager2 so drags along the pager's axis go to the child
 * while it can still scroll that way, and to the pager otherwise. onInterceptTouchEvent first
 * finds the nearest ViewPager2 ancestor and checks that the child can scroll in some direction
 * along that axis. If so, it sets the ancestors' disallow-intercept flag on down and on actions
 * other than move. On a move past the touch slop, it sets or clears the flag according to
 * direction. Its own interception is left to FrameLayout.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Position of the last down in this view's coordinates; moves are measured from it, not from
     * the previous move.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is consulted; with no child every scroll check is false and the host
     * changes nothing.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up through View parents; null when none is a ViewPager2, which skips all
            // handling.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v
        }

    private fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // A positive finger delta scrolls content toward its start, hence the negated sign: delta
        // 20 gives direction -1. Orientation 0 and 1 match ViewPager2's horizontal and vertical
        // values.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            // 获取ViewPager2父页面的滚动方向
            val orientation = viewPager.orientation

            // 是否可以在该滚动方向上继续滚动子视图
            val childCanScroll = canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)
            // 子视图可以滚动才执行以下业务代码
            if(childCanScroll){
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = e.x
                        downY = e.y
                        // Claims the gesture at once so the pager cannot take it before the drag
                        // direction is known.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //记录手指此刻相对按下位置的移动距离
                        val dx = e.x - downX
                        val dy = e.y - downY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // assuming ViewPager2 touch-slop is 2x touch-slop of child
                        val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                        //超过触摸阈值才处理
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            // True when the larger scaled distance lies across the pager's axis.
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                // Gesture is perpendicular, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Gesture is parallel, query child if movement in that direction is possible
                                if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                                    // Child can scroll, disallow all parents to intercept
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    // Child cannot scroll, allow all parents to intercept
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                    else -> {
                        // 其他事件，禁止父View拦截
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        // This method only changes the ancestors' flag; whether this view intercepts is whatever
        // FrameLayout decides.
        return super.onInterceptTouchEvent(e)
    }
}
