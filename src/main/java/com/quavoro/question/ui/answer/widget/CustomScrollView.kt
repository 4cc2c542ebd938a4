/*
 * A NestedScrollView whose automatic scroll toward a focused child's rectangle can be switched off
 * with needGetChildRectOnScreen.
 */
package com.quavoro.question.ui.answer.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    /**
     * 为 false 时不计算滚动到子视图矩形所需的偏移，即不自动滚动定位
     */
    var needGetChildRectOnScreen = true

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        return if (!needGetChildRectOnScreen) {
            0
        } else {
            super.computeScrollDeltaToGetChildRectOnScreen(rect)
        }
    }

    /**
     * Turns the scroll back on only after 200 ms, so focus-driven scrolls within that window still
     * get a zero delta.
     */
    fun scrollDelayed() {
        postDelayed({ needGetChildRectOnScreen = true }, 200)
    }
}
