/*
 * Draws its text at a fixed dp size, rounded to whole pixels, and centers it vertically between
 * the line's top and bottom. getSize and draw build the same scaled copy of the paint, so measured
 * width matches drawn width.
 */
package com.quavoro.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import cn.com.chinatelecom.account.api.d.OooO00o_2

class VerticalAlignTextSpan(
    private val fontSizeDp: Int
): ReplacementSpan() {

    private fun createScaledPaint(paint: Paint): TextPaint {
        val scaledPaint = TextPaint(paint)
        scaledPaint.textSize = (fontSizeDp * OooO00o_2.getSystemDisplayMetrics().density + 0.5f).toInt().toFloat()
        return scaledPaint
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val scaledPaint = createScaledPaint(paint)
        val fm = scaledPaint.fontMetricsInt
        // 将文字中线移到 top/bottom 的中线上
        val textCenter = (fm.ascent + y + y + fm.descent) / 2
        val viewCenter = (top + bottom) / 2
        // E.g. ascent -20, descent 5 and baseline 100 give a text center of 92; top 80 and bottom
        // 120 give 100, so drawY is 108.
        val drawY = y - (textCenter - viewCenter)
        canvas.drawText(text, start, end, x, drawY.toFloat(), scaledPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return (createScaledPaint(paint).measureText(text, start, end)).toInt()
    }
}
