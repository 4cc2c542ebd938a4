/*
 * Draws its text normally and then a wavy line of quadratic curves below the baseline, centred
 * under the text. getSize measures the text and stores the width in textWidth, and draw reads that
 * width. The span therefore relies on layout calling getSize before draw.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import kotlin.math.roundToInt

    class WaveLineSpan(
        val context: Context,
        @androidx.annotation.ColorInt
        color: Int
    ) : ReplacementSpan() {

        /**
         * Written only by getSize; draw uses the latest measured width.
         */
        var textWidth = 0f
        val wavePeriod = 5.dpToPxFloat(context)
        val waveOffset = 5.dpToPxFloat(context)
        val strokeWidth = context.dpToPxFloat(1.5f)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = this@WaveLineSpan.strokeWidth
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
            canvas.drawText(text.toString(), start, end, x, y.toFloat(), paint)
            val remainingWidth = textWidth
            // If wavePeriod is 5px and textWidth is 23px, the count is round(4.6) = 5.
            val waveCount = (remainingWidth / wavePeriod).roundToInt()
            // This centres the wave. With the numbers above, the waves span 25px, so the start
            // shifts by (23 − 25) / 2 = −1px and the line overhangs the text by 1px each side.
            val startX = x + (remainingWidth - waveCount * wavePeriod) / 2
            // The wave ends sit waveOffset plus 5dp below peak, and the control points sit at
            // peak. Each curve therefore bulges upward to half that distance.
            val startY = y.toFloat() - strokeWidth + waveOffset + 5.dpToPx(context)
            val peak = y.toFloat() - strokeWidth

            // One Path is reused across draws and is reset first so earlier segments are not drawn
            // again.
            path.reset()
            path.moveTo(startX, startY)

            for (i in 0 until waveCount) {
                path.quadTo(
                    startX + wavePeriod / 2 + i * wavePeriod,
                    peak,
                    startX + wavePeriod + i * wavePeriod,
                    startY
                )
            }

            // After the loop the pen is already at this point, so this segment has zero length.
            path.lineTo(startX + waveCount * wavePeriod, startY)

            canvas.drawPath(path, this.paint)
        }

        val path = Path()


        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val textWidth = paint.measureText(text, start, end)
            // The width is cached for draw, and the returned size truncates it to whole pixels.
            this.textWidth = textWidth
            return this.textWidth.toInt()
        }

    }
