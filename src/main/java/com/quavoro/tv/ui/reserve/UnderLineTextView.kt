/*
 * Draws a translucent band under each laid-out line of text and then draws the text over it.
 */
package com.quavoro.tv.ui.reserve

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.ktutils.core.dpToPx

/**
 * 外链式文字背景
 */
class UnderLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): AppCompatTextView(context, attrs) {
    private val linePaint = Paint().apply {
        color = 0x8007B6BF.toInt()
    }

    init {
        breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    }

    override fun onDraw(canvas: Canvas) {
        for (lineIndex in 0 until lineCount){
            val width = layout.getLineWidth(lineIndex)
            // The band is 6dp tall, ends at the line's bottom, and runs from x 0 to the line's
            // width, so it stops where the line's text stops.
            canvas.drawRect(0f, layout.getLineBottom(lineIndex).toFloat() -6.dpToPx(this), 0 + width.toFloat(), layout.getLineBottom(lineIndex).toFloat(), linePaint)
        }
        // Calling super last paints the text over the bands.
        super.onDraw(canvas)
    }
}
