/*
 * Draws a span's text over a filled rounded rectangle, as a ReplacementSpan. The layout calls
 * getSize to reserve a width of paddingStart plus the measured text plus paddingEnd, then calls
 * draw, which paints the rectangle in backgroundColor and the text in textColor over it, both
 * shifted right by offsetX. The radius, offset, paddings and colours all start at zero.
 */
package com.quavoro.tv.ui.playback.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.quavoro.ktutils.KtUtilCode

class ShapeSpannableString : ReplacementSpan() {

    private var cornerRadius = 0f

    private var offsetX = 0f
    private var paddingStart = 0f
    private var paddingEnd = 0f

    private var backgroundColor = 0

    private var textColor = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val content = text.subSequence(start, end).toString()
        val measureText = paint.measureText(content)
        // The rectangle fills the whole line height from top to bottom and reaches paddingStart
        // left of x and paddingEnd past the text's end.
        val measureBackgroundRect =
            RectF(x - paddingStart + offsetX, top.toFloat(), x + measureText + paddingEnd + offsetX, bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(measureBackgroundRect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // Lift the text by 2dp
        canvas.drawText(
            text,
            start,
            end,
            x + offsetX,
            y.toFloat() - (2 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The toInt truncates, so 4 + 50.7 + 4 = 58.7 reserves 58 px.
        return (paddingStart + paint.measureText(
            text.subSequence(start, end).toString()
        ) + paddingEnd).toInt()
    }
}
