/*
 * Shows a larger gift icon inline in text, loaded from a drawable resource and sized to 31dp
 * square with 4dp margins, always centered vertically. Construction throws
 * IllegalArgumentException when the resource yields no drawable. getSize returns the margins plus
 * the icon width and widens the line metrics around the text's vertical midpoint so the tall icon
 * fits. draw translates the canvas to the matching centered y. verticalAlignment is a private
 * constant set to ALIGN_CENTER, so only the center branches of getSize and draw run.
 */
package com.quavoro.tv.utils.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * 礼物大图标
 */
class GiftImageSpan(
    context: Context,
    drawableRes: Int,
) : ReplacementSpan() {
    private val startMargin = (4 * context.resources.displayMetrics.density).toInt()
    private val endMargin = startMargin
    private val verticalAlignment = ALIGN_CENTER
    /**
     * A null result from getDrawable fails construction, and the message includes the resource id.
     */
    private val drawable: Drawable = (context.getDrawable(drawableRes) ?: throw IllegalArgumentException("没有找到 drawableResId: $drawableRes"))
    init {
        // Density 3 gives a 93-pixel square, with bounds at the origin so only the canvas
        // translation positions it.
        val size = (31 * context.resources.displayMetrics.density).toInt()
        drawable.setBounds(0, 0, size, size)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetrics
            // These are kept as floats and added to the new ascent or descent before truncation,
            // preserving the paint's spacing outside the glyph box.
            val fontDiffTop = (fmPaint.top - fmPaint.ascent)
            val fontDiffBottom = (fmPaint.bottom - fmPaint.descent)
            val height = rect.height()
            // Only the ALIGN_CENTER branch runs for this class, because verticalAlignment is
            // fixed.
            when (verticalAlignment) {
                ALIGN_BOTTOM -> {
                    val heightDiff = fmPaint.descent - height
                    fontMetricsInt.ascent = heightDiff.toInt()
                    fontMetricsInt.top = (heightDiff + fontDiffTop).toInt()
                }
                ALIGN_BASELINE -> {
                    fontMetricsInt.ascent = -rect.height()
                    fontMetricsInt.top = (-height.toFloat() + fontDiffTop).toInt()
                }
                ALIGN_CENTER -> {
                    // With ascent -30, descent 8 and height 93, the center is -11 and half is 46,
                    // so the new ascent is -57 and the new descent is 35.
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
                    val heightDiff = fmPaint.ascent + height
                    fontMetricsInt.descent = heightDiff.toInt()
                    fontMetricsInt.bottom = (heightDiff + fontDiffBottom).toInt()
                }
                else -> {
                    val heightDiff = fmPaint.descent - height
                    fontMetricsInt.ascent = heightDiff.toInt()
                    fontMetricsInt.top = (heightDiff + fontDiffTop).toInt()
                }
            }
        }
        // With density 3 this is 12 + 93 + 12 = 117 pixels.
        return startMargin + rect.right + endMargin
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
        val rect = drawable.bounds
        val transY = when (verticalAlignment) {
            ALIGN_BOTTOM -> bottom - rect.height()
            ALIGN_BASELINE -> y - rect.height()
            // Centers in the line box: top 0, bottom 100 and height 93 give 3.
            ALIGN_CENTER -> top + (bottom - top - rect.height()) / 2
            ALIGN_TOP -> top
            else -> bottom - rect.height()
        }
        val xValue  = x+startMargin
        canvas.save()
        // save and restore confine the translation to this draw call.
        canvas.translate(xValue, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        const val ALIGN_BOTTOM = 0

        const val ALIGN_BASELINE = 1

        const val ALIGN_CENTER = 4
        const val ALIGN_TOP = 3
    }
}
