/*
 * Draws a fixed string in place of the span's own characters and a wavy underline beneath it.
 * getSize measures that string with the supplied paint and stores the width in textWidth, which
 * draw later reads to decide how many wave segments fit, so the span must be measured before it is
 * drawn. Wave length, vertical offset and stroke width are fixed at construction from screen
 * density.
 */
package com.quavoro.question.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan
import com.quavoro.ktutils.KtUtilCode
import app.common.log.MiscHelpers

class WaveLineSpan : ReplacementSpan() {
    private val text = "真名"
    private var textWidth = 0
    private val wavePath = Path()
    private val waveLength = 3 * MiscHelpers.getDisplayMetrics2().density
    private val waveOffset = 6 * MiscHelpers.getDisplayMetrics2().density
    private val wavePaint = Paint().apply {
        style = Paint.Style.STROKE
        this.color = 0x572684FF
        strokeWidth = 2 * KtUtilCode.application.resources.displayMetrics.density
    }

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
       canvas.drawText(this.text, x, y.toFloat(), paint)

        // The path is reused across draws, so earlier segments must be cleared first.
        wavePath.reset()
        wavePath.moveTo(x, y + waveOffset)
        var startX = x
        // Each pass adds an upward then a downward arc, each waveLength wide, and stops before one
        // would pass the text's end: with waveLength 6 and textWidth 20, segments end at 6, 12 and
        // 18, and the fourth (ending at 24) is skipped.
        while (startX < x + textWidth) {
            if (startX + waveLength < x + textWidth) {
                wavePath.rQuadTo(waveLength / 2f, -waveLength / 2f , waveLength , 0f)
            } else {
                break
            }
            if (startX + waveLength + waveLength < x + textWidth) {
                wavePath.rQuadTo(waveLength / 2f, waveLength /  2f, waveLength , 0f)
            } else {
                break
            }
            startX = startX + waveLength + waveLength
        }

        canvas.drawPath(wavePath, wavePaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        textWidth = paint.measureText(this.text).toInt()
        return textWidth
    }
}
