/*
 * Scroll container that stops intercepting a touch gesture while its summed horizontal travel
 * exceeds its summed vertical travel, leaving sideways swipes to a child; otherwise
 * NestedScrollView decides as usual.
 */
package com.quavoro.calendar.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class MNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs, 0) {

    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var totalDx: Float = 0f
    private var totalDy: Float = 0f

    // 累计本次手势的水平与垂直位移，水平方向为主时不拦截
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDx = 0F
                totalDy = 0F
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // Travel is summed as absolute steps, so back-and-forth motion still adds up.
                // Example: moves of (10, 3) then (2, 8) give totalDx 12 and totalDy 11, so the
                // gesture stays with the child.
                totalDx += abs(x - lastX)
                totalDy += abs(y - lastY)
                lastX = x
                lastY = y
                /**水平累计位移大于垂直累计位移时，交给子View处理*/
                if (totalDx > totalDy) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


}
