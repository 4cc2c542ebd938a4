/*
 * Maps a touch to a text offset and acts on the first ClickableSpan found there. On ACTION_DOWN it
 * selects the span's range, and on ACTION_UP it fires the span's click. For a CommentContentView
 * it sets mLinkHitFlag, so the view's onTouchEvent returns true. Touches that miss every span
 * clear the selection and go to LinkMovementMethod, as do all other actions.
 */
package com.quavoro.community.ui.view

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkMovementClickMethod : LinkMovementMethod() {
    companion object {
        /**
         * Created on first read and reused after that.
         */
        var instance: LinkMovementClickMethod? = null
            get() {
                if (field == null) field = LinkMovementClickMethod()
                return field
            }
    }

    override fun onTouchEvent(
        textView: TextView?,
        buffer: Spannable?,
        event: MotionEvent?
    ): Boolean {
        return when (event!!.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                val touchX = event.x.toInt()
                val touchY = event.y.toInt()
                // View coordinates become layout coordinates by subtracting padding and adding
                // scroll. For example, a touch at x 50 with 10 px of left padding and no scroll
                // gives 40.
                val x = touchX - textView!!.totalPaddingLeft
                val y = touchY - textView.totalPaddingTop
                val newX = x.toFloat() + textView.scrollX
                val newY = y.toFloat() + textView.scrollY
                val layout = textView.layout
                // The touch's line is found from the vertical position, then the nearest character
                // offset on that line from the horizontal position.
                val off = layout.getOffsetForHorizontal(layout.getLineForVertical(newY.toInt()), newX)
                val link = buffer!!.getSpans(off, off, android.text.style.ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        link[0].onClick(textView)
                    } else {
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0])
                        )
                    }
                    if (textView is CommentContentView) {
                        textView.mLinkHitFlag = true
                    }
                    // Returning true consumes the event, so LinkMovementMethod does not handle it
                    // as well.
                    return true
                } else {
                    Selection.removeSelection(buffer)
                }
                return super.onTouchEvent(textView, buffer, event)
            }

            else -> super.onTouchEvent(textView, buffer, event)
        }
    }
}
