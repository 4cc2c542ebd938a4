/*
 * A vertical RecyclerView that shares drag gestures with the nearest ViewPager2 ancestor, which it
 * finds when attached to the window. While the list can scroll, it keeps the gesture. Once a drag
 * pushes past the top or bottom edge, it reports the direction to the page-switch listener and
 * hands the rest of the gesture to the pager until the finger lifts.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class QuestionContainer : RecyclerView {
    private lateinit var parentViewPager2: ViewPager2
    /**
     * When false, every event is passed straight to the pager and this view returns false;
     * ACTION_UP or ACTION_CANCEL sets it back to true.
     */
    private var interceptEnabled = true
    private var pageSwitchListener: ((Boolean) -> Unit)? = null
    private var downY = 0f

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    fun setOnPageSwitchListener(listener: (Boolean) -> Unit) { pageSwitchListener = listener }

    private fun findViewPager(v: ViewParent?) {
        v?.let { if (v is ViewPager2) parentViewPager2 = v else findViewPager(v.parent) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewPager(parent)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (!interceptEnabled) {
            requestDisallowInterceptTouchEvent(false); parentViewPager2.onTouchEvent(e)
            if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) interceptEnabled = true
            return false
        }

        when (e?.action ?: return super.onTouchEvent(e)) {
            // Blocking parent interception on down lets the list own the drag from its start.
            MotionEvent.ACTION_DOWN -> { e.x.also { downY = e.y };super.onTouchEvent(e); requestDisallowInterceptTouchEvent(true); return true }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var deltaY = e.y - downY
                if (abs(deltaY) < 0f) { super.onTouchEvent(e); requestDisallowInterceptTouchEvent(true); return true }
                // Positive means the finger moved up: downY 800 and y 650 give 150, which is
                // checked against scrolling down (1). Zero or negative values are checked against
                // scrolling up.
                deltaY = downY - e.y
                // at the end of the list the gesture is handed back to the parent pager
                if ((deltaY > 0 && !canScrollVertically(1)) || (deltaY <= 0 && !canScrollVertically(-1))) {
                    requestDisallowInterceptTouchEvent(false)
                    pageSwitchListener?.invoke(deltaY > 0)
                    interceptEnabled = e.action != MotionEvent.ACTION_MOVE
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
