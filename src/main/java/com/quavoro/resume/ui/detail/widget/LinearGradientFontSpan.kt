/*
 * Draws a span of text with a two-colour linear gradient instead of the paint's plain colour. The
 * framework calls getSize first, which measures the span, stores that width in textWidth and
 * copies the paint's font metrics so the line keeps the height of plain text. draw then builds a
 * clamped gradient from the canvas origin to the span's width at the baseline, and paints the text
 * with it.
 */
package com.quavoro.resume.ui.detail.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

class LinearGradientFontSpan : ReplacementSpan() {

    /**
     * Width in pixels from the most recent getSize call, truncated to Int; it stays 0 until the
     * span is measured.
     */
    var textWidth: Int = 0

    private val startColor = -0xa64901
    private val endColor = -0xf28901

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text != null) {
            val width = paint.measureText(text, start, end)
            val fm = paint.fontMetrics
            val shader = LinearGradient(
                0f, 0f, width, y.toFloat(), startColor, endColor,
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        if (text == null) return 0
        textWidth = paint.measureText(text, start, end).toInt()
        val fm = paint.fontMetricsInt
        if (fmi != null) {
            fmi.top = fm.top
            fmi.ascent = fm.ascent
            fmi.descent = fm.descent
            fmi.bottom = fm.bottom
        }
        return textWidth
    }

}
