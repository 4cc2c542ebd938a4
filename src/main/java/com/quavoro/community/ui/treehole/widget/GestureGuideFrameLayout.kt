/*
 * Turns a leftward horizontal swipe inside this layout into a single "next" callback. Touch-down
 * records the start x and claims the gesture from ancestors. Later moves update the current x:
 * leftward moves stay claimed, while rightward ones release the gesture back to the parent. On up
 * or cancel, the net displacement decides whether onNextListener fires.
 */
package com.quavoro.community.ui.treehole.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class GestureGuideFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var startX = 0f
    private var currentX = 0f

    var onNextListener: (() -> Unit)? = null

    init {
        isClickable = true
    }

    /**
     * Touches are handled in dispatch rather than on touch, so the swipe is seen before any child
     * can consume it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                currentX = event.x
                // Stops ancestors, such as a pager, from intercepting before the swipe direction
                // is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                currentX = event.x
                if (currentX - startX < 0) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Returning without calling super means children get no leftward moves.
                    return true
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A leftward swipe longer than 15px advances to the next guide step
                if (currentX - startX < 0 && abs(currentX - startX) > 15) {
                    onNextListener?.invoke()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

}
