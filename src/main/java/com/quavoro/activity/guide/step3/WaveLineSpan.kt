/*
 * Draws the span's text unchanged plus a wavy underline made of quadratic curves. draw uses
 * textWidth, which only getSize sets, so getSize must run on the same range first; the Path and
 * Paint are reused on every draw.
 */
package com.quavoro.activity.guide.step3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxF
import com.quavoro.ktutils.core.floatDpToPx
import kotlin.math.roundToInt

class WaveLineSpan(
    val context: Context,
    color: Int,
): ReplacementSpan() {

    // 波浪线的宽度
    val waveWidth = 5.dpToPxF(context)
    // 文字的真实宽度
    private var textWidth = 0f
    // 波浪的振幅
    val amplitude = 5.dpToPxF(context)
    // 波浪线的粗细
    val strokeWidth = context.floatDpToPx(1.5f)
    // 波浪画笔
    val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.style = Paint.Style.STROKE
        this.strokeWidth = this@WaveLineSpan.strokeWidth
    }
    // 波浪的路径
    val wavePath = Path()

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
        canvas.drawText(text.toString(), start, end, x, y.toFloat(), paint)
        // Rounded to the nearest whole wave: 52px of text with 10px waves gives 5, and 58px gives
        // 6.
        val waveCount = (textWidth / waveWidth).roundToInt()
        // Halving the leftover centres the waves: 52 leaves 1 on each side, while 58 gives -1, so
        // the waves overhang each end by 1.
        var paddingWidth = (textWidth - waveWidth * waveCount) / 2
        val baseY = y - strokeWidth
        // Curve end points lie amplitude plus 5dp below baseY, and the control points on baseY
        // pull each crest up toward the text.
        val waveY = baseY + amplitude + 5.dpToPx(context)
        wavePath.reset()
        wavePath.moveTo( x + paddingWidth, waveY)
        for (i in 0 until waveCount) {
            // 画曲线，第一个参数是控制点，第二个是终点
            wavePath.quadTo(waveWidth / 2 + x + paddingWidth, baseY, x + waveWidth + paddingWidth, waveY)
            // paddingWidth works as the running x offset, so the next curve starts where this one
            // ended.
            paddingWidth += waveWidth
        }
        wavePath.lineTo(x + paddingWidth, waveY)
        canvas.drawPath(wavePath, wavePaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        textWidth = paint.measureText(text, start, end)
        return textWidth.toInt()
    }
}
