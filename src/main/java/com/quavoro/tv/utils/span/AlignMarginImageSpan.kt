/*
 * Draws a replaceable drawable inline in text, with start and end margins and one of four vertical
 * alignments. getSize reports the span's width and, when font metrics are given, widens the line's
 * ascent or descent so the drawable fits the chosen alignment. draw then translates the canvas to
 * the matching y and draws the drawable at its own bounds. The drawable must be assigned, with
 * bounds set, before layout; while it is null the span takes no width and draws nothing.
 */
package com.quavoro.tv.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.IntDef

/**
 *
 * @param verticalAlignment One of [ALIGN_BOTTOM], [ALIGN_BASELINE], [ALIGN_CENTER], [ALIGN_TOP]
 */
open class AlignMarginImageSpan(
    /**
     * 内部图片离前部TextSpan的距离
     */
    private val startMargin: Int,
    /**
     * 内部图片离后部TextSpan距离
     */
    private val endMargin: Int,
    private val verticalAlignment: Int = ALIGN_BOTTOM
) : ReplacementSpan() {

    var drawable: Drawable? = null

    final override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        if (drawable == null) return 0

        // Width is taken from bounds.right, so a nonzero left bound adds to the span's width.
        val rect = drawable!!.bounds
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetrics
            // These differences keep the paint's extra room beyond ascent and descent when the new
            // top and bottom are derived from the new ascent and descent.
            val fontDiffTop = (fmPaint.top - fmPaint.ascent).toInt()
            val fontDiffBottom = (fmPaint.bottom - fmPaint.descent).toInt()
            val height = rect.height()
            // A value matching none of the four constants leaves the metrics as they were.
            when (verticalAlignment) {
                ALIGN_BOTTOM -> {
                    // Puts the drawable's bottom on the descent: descent 8 and height 40 give
                    // ascent -32.
                    val heightDiff = fmPaint.descent - height
                    fontMetricsInt.ascent = heightDiff.toInt()
                    fontMetricsInt.top = (heightDiff + fontDiffTop).toInt()
                }
                ALIGN_BASELINE -> {
                    fontMetricsInt.ascent = -rect.height()
                    fontMetricsInt.top = -height + fontDiffTop
                }
                ALIGN_CENTER -> {
                    // Midpoint between ascent and descent: ascent -28, descent 8 and height 40
                    // give center -10, new ascent -30 and new descent 10.
                    val centerYDiff = fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2
                    val half = (height / 2).toFloat()
                    val halfTop = centerYDiff - half
                    val halfBottom = centerYDiff + half
                    fontMetricsInt.ascent = halfTop.toInt()
                    fontMetricsInt.descent = halfBottom.toInt()
                    fontMetricsInt.top = (halfTop + fontDiffTop).toInt()
                    fontMetricsInt.bottom = (halfBottom + fontDiffBottom).toInt()
                }
                ALIGN_TOP -> {
                    // Puts the drawable's top on the ascent: ascent -28 and height 40 give descent
                    // 12.
                    val heightDiff = fmPaint.ascent + height
                    fontMetricsInt.descent = heightDiff.toInt()
                    fontMetricsInt.bottom = (heightDiff + fontDiffBottom).toInt()
                }
            }
        }
        return startMargin + rect.right + endMargin
    }

    final override fun draw(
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
        val drawable = drawable ?: return
        val rect = drawable.bounds
        // Integer division rounds the leftover space down: top 0, bottom 61 and height 40 give 10.
        val middleValue = (bottom - top - rect.height()) / 2
        // Any unrecognised alignment draws at the line top.
        val transY = when (verticalAlignment) {
            ALIGN_BOTTOM -> bottom - rect.height()
            ALIGN_BASELINE -> y - rect.height()
            ALIGN_CENTER -> top + middleValue
            ALIGN_TOP -> top
            else -> top
        }
        val xValue  = x+startMargin
        // save and restore keep the translation from leaking into the caller's canvas state.
        canvas.save()
        canvas.translate(xValue, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Source-only IntDef listing the accepted alignment constants for lint checks.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ALIGN_BOTTOM, ALIGN_BASELINE, ALIGN_CENTER, ALIGN_TOP)
    annotation class Alignment

    companion object {
        const val ALIGN_BOTTOM = 0

        const val ALIGN_BASELINE = 1

        const val ALIGN_CENTER = 4
        const val ALIGN_TOP = 3
    }
}
