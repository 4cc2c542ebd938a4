/*
 * Tracks one gesture at a time in downX, downY and reported, all reset on each ACTION_DOWN. With
 * intercept off, both touch methods defer to ConstraintLayout. With it on, onInterceptTouchEvent
 * takes the stream once a drag goes left past the touch slop and more sideways than vertical.
 * onTouchEvent then fires the callback on the first such move or up.
 */
package com.quavoro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * A ConstraintLayout that, once [setIntercept] is on, takes over a horizontal drag to the left (so
 * the pager it sits in does not) and reports it once to the callback of [setOnLeftSlideCallBack].
 * Taps still reach the children.
 */
class SlideConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels a finger must travel before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var intercept = false

    private var onLeftSlide: (() -> Any?)? = null

    private var downX = 0f

    private var downY = 0f

    /**
     * Limits the callback to one call per gesture until the next ACTION_DOWN.
     */
    private var reported = false

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    fun setOnLeftSlideCallBack(callBack: (() -> Any?)?) {
        onLeftSlide = callBack
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!intercept) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                reported = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // -dx > touchSlop means leftward: with slop 16, down at x=200 and a move to x=180
                // with y changed by 5, -dx is 20 > 16 and 20 > 5, so it is intercepted. A
                // rightward drag never is.
                if (-dx > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    // Keeps ancestors such as a pager from taking the rest of the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!intercept) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                reported = false
                // Claiming DOWN when no child took it keeps later MOVE and UP events coming here.
                return true
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // Also checked on UP, so a quick swipe with no qualifying MOVE is still reported
                // on lift.
                if (!reported && -dx > touchSlop && abs(dx) > abs(event.y - downY)) {
                    reported = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    onLeftSlide?.invoke()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
