/*
 * Shows an emoji bitmap inline in text as a square drawable of 20 scaled pixels, with 2dp on each
 * side, always centered vertically. The bitmap is wrapped in a BitmapDrawable once, with bounds
 * set at construction. getSize reports the margins plus the drawable width and widens the line
 * metrics around the text's vertical midpoint. draw translates to the same centered y before
 * drawing. Because verticalAlignment is a private constant set to ALIGN_CENTER, only the center
 * branches of getSize and draw ever run.
 */
package com.quavoro.tv.utils.span

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.style.ReplacementSpan

class EmojiImageSpan(
    application :Application,
    bitmap: Bitmap,

) : ReplacementSpan() {
    /**
     * 2dp converted to pixels and truncated: density 2 gives 4 pixels on each side.
     */
    private val startMargin = (2 * application.resources.displayMetrics.density).toInt()
    private val endMargin = startMargin
    private val verticalAlignment = ALIGN_CENTER
    private val bitmapDrawable: BitmapDrawable = BitmapDrawable(application.resources, bitmap)
    init {
        // Uses scaledDensity, so the icon follows the user's font scale: a scaledDensity of 2
        // gives a 40-pixel square anchored at the origin.
        val size = (20 * application.resources.displayMetrics.scaledDensity).toInt()
        bitmapDrawable.setBounds(0, 0, size, size)
    }

     override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val rect = bitmapDrawable.bounds
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetrics
            // These gaps stay as floats and are only truncated after being added to the new ascent
            // or descent.
            val fontDiffTop = (fmPaint.top - fmPaint.ascent)
            val fontDiffBottom = (fmPaint.bottom - fmPaint.descent)
            val height = rect.height()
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
                    // With ascent -22, descent 6 and height 40, the center is -8, so the new
                    // ascent is -28 and the new descent is 12.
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
        // With density 2 and scaledDensity 2 this is 4 + 40 + 4 = 48 pixels.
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
        val rect = bitmapDrawable.bounds
        val transY = when (verticalAlignment) {
            ALIGN_BOTTOM -> bottom - rect.height()
            ALIGN_BASELINE -> y - rect.height()
            // Centers in the line box: top 0, bottom 60 and height 40 give 10.
            ALIGN_CENTER -> top + (bottom - top - rect.height()) / 2
            ALIGN_TOP -> top
            else -> bottom - rect.height()
        }
        val xValue  = x+startMargin
        canvas.save()
        // The bounds start at 0,0, so this translation alone sets where the bitmap lands.
        canvas.translate(xValue, transY.toFloat())
        bitmapDrawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        const val ALIGN_BOTTOM = 0

        const val ALIGN_BASELINE = 1

        const val ALIGN_CENTER = 4
        const val ALIGN_TOP = 3
    }
}
