package com.quavoro.question.ui.answerdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * Root of the answer page: watches the touches passing to its children and reports a fling to the
 * left (a fast horizontal swipe from right to left) to [setOnFlingLeftListener]'s listener.
 */
class FlingLeftConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onFlingLeft: (() -> Unit)? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            if (dx < 0 && abs(dx) > abs(e2.y - start.y) && abs(velocityX) > abs(velocityY)) {
                onFlingLeft?.invoke()
                return true
            }
            return false
        }
    })

    fun setOnFlingLeftListener(listener: () -> Unit) {
        onFlingLeft = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
