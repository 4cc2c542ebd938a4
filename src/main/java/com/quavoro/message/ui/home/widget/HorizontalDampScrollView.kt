/*
 * A vertical NestedScrollView that finds a RecyclerView under its first child once inflated. It
 * then records the horizontal position of each touch sequence while passing every event on to the
 * standard scrolling behaviour. Until onFinishInflate has found a RecyclerView, dispatchTouchEvent
 * hands events straight to the superclass. Touch-down stores the start x, and each move updates
 * the current and last x and checks whether the list sits at its left edge while the finger has
 * moved right. A quintic ease-out interpolator is nested alongside for a damping curve.
 */
package com.quavoro.message.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class HorizontalDampScrollView : NestedScrollView {
    private var startX = 0
    private var lastX = 0
    private var currentX = 0
    private var recyclerView: RecyclerView? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    class DampInterpolator : Interpolator {
        // Quintic ease-out curve
        override fun getInterpolation(input: Float): Float {
            // Example: input 0.5 leaves 0.5, whose fifth power 0.03125 gives 0.96875. Input 0
            // gives 0 and input 1 gives 1, so the output rises fast and then flattens.
            val remaining = 1f - input
            return 1f - remaining * remaining * remaining * remaining * remaining
        }
    }

    companion object {
        // Descends through first children until a RecyclerView is found
        @JvmStatic
        fun findRecyclerView(root: View?): RecyclerView? {
            // Only index 0 is followed at each level, so a RecyclerView placed after a sibling is
            // not reached. An empty ViewGroup returns null from getChildAt(0), which ends the
            // search here.
            if (root == null) {
                return null
            }
            if (root is RecyclerView) {
                return root
            } else if (root is ViewGroup) {
                return findRecyclerView(root.getChildAt(0))
            }
            return null
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Without a RecyclerView no coordinates are recorded at all.
        if (recyclerView == null) {
            return super.dispatchTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Coordinates are truncated to whole pixels. startX stays fixed for the rest of
                // the gesture so moves can be compared with the touch-down point.
                startX = event.x.toInt()
                lastX = startX
                recyclerView!!.left
                recyclerView!!.top
                recyclerView!!.right
                recyclerView!!.bottom
                return super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                currentX = event.x.toInt()
                lastX = currentX
                // True when the list cannot scroll further left and the finger is right of where
                // it went down, e.g. start 100 and current 140 with the list at its first column.
                // Both branches delegate to the superclass.
                if (!(recyclerView?.canScrollHorizontally(-1) ?: null)!! && currentX - startX > 0) {
                    height
                    recyclerView!!
                    return super.dispatchTouchEvent(event)
                } else {
                    return super.dispatchTouchEvent(event)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                return super.dispatchTouchEvent(event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookup runs once after inflation, so children added later are not searched.
        if (childCount > 0) {
            recyclerView = findRecyclerView(getChildAt(0))
        }
    }
}
