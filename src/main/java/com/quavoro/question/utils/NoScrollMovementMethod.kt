/*
 * Handles touches on a TextView so that clickable spans still fire while the text never scrolls.
 */
package com.quavoro.question.utils

import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * - 禁止文本垂直滚动
 * - 使用时请参阅TextView#setMovementMethod
 */
object NoScrollMovementMethod : BaseMovementMethod() {
    override fun onTouchEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Move events are ignored, so dragging cannot scroll the text.
        if (action == MotionEvent.ACTION_UP
            || action == MotionEvent.ACTION_DOWN
        ) {
            var x = event.x
            var y = event.y
            // Converts the touch point from view coordinates to layout coordinates before finding
            // the character under it.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val links = text.getSpans(off, off, ClickableSpan::class.java)
            // Down is consumed but only up triggers the first span found at the touched offset.
            if (links.isNotEmpty() && action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget)
            }
        }
        // Every event is reported as handled, so the base class never scrolls.
        return true
    }
}
