/*
 * Draws the covered text unchanged, then strokes a row of quadratic wave arcs beneath it, centred
 * on the text width. getSize must run before draw, because draw reuses the width that getSize
 * stores.
 */
package com.quavoro.student.user.ui.guide.step3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import kotlin.math.roundToInt

class WaveLineSpan(private val context: Context, color: Int) : ReplacementSpan() {

    private val waveLength = dpToPxFloat(5, context)
    private val baseOffset = dpToPxFloat(5, context)
    private val strokeWidth = dpToPxFloat(1.5f, context)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        this.strokeWidth = this@WaveLineSpan.strokeWidth
    }

    private var textWidth = 0f
    private val path = Path()
    /**
     * The width is rounded to whole waves and the leftover is split evenly between both sides.
     * With a 10 px wavelength, 43 px gives 4 waves starting 1.5 px in, and 47 px gives 5 waves
     * starting 1.5 px left of x. The arc ends sit about 8.5 dp below the baseline, and the control
     * point pulls each crest up to about 3.5 dp.
     */
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        canvas.drawText(text.toString(), start, end, x, y.toFloat(), paint)

        val waveCount = (textWidth / waveLength).roundToInt()
        val availableWidth = textWidth - (waveCount * waveLength)

        var widthOffset = availableWidth / 2
        path.reset()
        path.moveTo(x + widthOffset, y - strokeWidth + baseOffset + dpToPx(5, context))
        // 绘制波浪线条
        for (i in (0 until waveCount)) {
            path.quadTo(
                x + waveLength / 2 + widthOffset,
                y - strokeWidth,
                x + waveLength + widthOffset,
                y - strokeWidth + baseOffset + dpToPx(5, context))

            widthOffset += waveLength
        }

        // 绘制最后一个点到文本结束的直线
        path.lineTo(x + widthOffset, y - strokeWidth + baseOffset + dpToPx(5, context))

        canvas.drawPath(path, this.paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The float width is kept for draw, but the returned size is truncated. fm is left
        // untouched, so the line height follows the text alone.
        textWidth = paint.measureText(text, start, end)
        return textWidth.toInt()
    }
}
