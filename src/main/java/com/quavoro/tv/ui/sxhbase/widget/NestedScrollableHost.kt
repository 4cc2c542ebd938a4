/*
 * Decides, per gesture, whether ancestor views may intercept touches. Down and all actions other
 * than move forbid interception. A move allows it only once it passes touch slop and the
 * horizontal distance, halved, is at least the vertical distance. Interception by this frame
 * itself is left to FrameLayout.
 */
package com.quavoro.tv.ui.sxhbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 功能描述：viewPage2里嵌套的RecyclerView时的组合控件
 */
class NestedScrollableHost constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var dX = 0f
    private var dY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The down position is the reference for every later move in the gesture.
            dX = ev.x
            dY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // 水平位移按一半计算，更容易判定为竖直滑动
            val scaleDX = abs(ev.x - dX) * 0.5f
            val scaleDY = abs(ev.y - dY) * 1.0f
            // Example: dx 30 and dy 20 give 15 versus 20, which counts as vertical, so the parent
            // stays blocked if the slop is below 20.
            if (scaleDX > touchSlop || scaleDY > touchSlop) {
                if (scaleDX < scaleDY) {
                    //让TP里的RV处理滑动
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        } else {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
