/*
 * Lets a sideways-scrolling child keep a swipe that starts inside this pull-to-refresh layout.
 * Down stores the touch point and clears the flag, up or cancel clears it again, and any other
 * case uses the normal refresh check.
 */
package com.quavoro.job.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class VpSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private var isHorizontalDrag = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) { //这个方法调用的事件是依次从上到下分别是 down, move, up
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isHorizontalDrag = false //这里记录按下的坐标
            }
            MotionEvent.ACTION_MOVE ->
            {
                if (isHorizontalDrag) //已判定为横向滑动时不拦截
                {
                    return false
                }
                val moveX = ev.x
                val moveY = ev.y
                val offsetX = abs(moveX - downX)
                val offsetY = abs(moveY - downY)
                // With 30 across and 10 down, x wins, so the flag is set and every later move
                // returns false without consulting the parent; a move with no sideways change is
                // never treated as horizontal.
                if (offsetX > 0) {
                    if (offsetX > offsetY) {
                        isHorizontalDrag = true
                        return false //如果满足条件，那么就标识位开始滑动
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isHorizontalDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
