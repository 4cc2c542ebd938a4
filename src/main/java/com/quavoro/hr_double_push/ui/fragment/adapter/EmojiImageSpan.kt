/*
 * Draws a bitmap inline in text as a 20sp square with 2dp of space on each side, centered on the
 * text's vertical middle. The drawable's bounds are set once at construction. getSize reports the
 * span width from those bounds and, when given font metrics, moves the line's ascent, descent, top
 * and bottom to the image's extent. draw then translates the canvas to the computed position
 * before drawing.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.style.ReplacementSpan

class EmojiImageSpan(application: Application,bitmap: Bitmap) : ReplacementSpan() {
    private val padding = (2 * application.resources.displayMetrics.density).toInt()
    /**
     * Fixed to ALIGN_CENTER, so only the center branches of draw and getSize run.
     */
    private val alignment : Int = AlignMarginImageSpan.ALIGN_CENTER
    private val rightPadding : Int = padding
    private val drawable :BitmapDrawable = BitmapDrawable(application.resources,bitmap)


    init {
        val metrics = application.resources.displayMetrics
        // scaledDensity follows the user's font scale; at 3.0 the square is 60 pixels.
        val scaledSize = (20f * metrics.scaledDensity).toInt()
        drawable.setBounds(0, 0, scaledSize, scaledSize)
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
        val d = drawable
        val rect = d.bounds

        rect.left = drawable.bounds.left
        rect.top = drawable.bounds.top
        rect.right = drawable.bounds.right
        rect.bottom = drawable.bounds.bottom
        // 图片绘制的y坐标
        val transY = when (alignment) {
            AlignMarginImageSpan.ALIGN_BOTTOM -> {
                bottom - rect.height()
            }
            AlignMarginImageSpan.ALIGN_BASELINE -> {
                y - rect.height()
            }
            AlignMarginImageSpan.ALIGN_TOP -> {
                top
            }
            AlignMarginImageSpan.ALIGN_CENTER -> {
                // Example: top 0, bottom 80 and a 60-pixel image give 0 + (80 - 0 - 60) / 2 = 10.
                top + (bottom - top - rect.height()) / 2
            }
            else-> {
                bottom - rect.height()
            }
        }
        val xOffset = x + padding
        // save and restore keep the translation from shifting later text drawn on the same canvas.
        canvas.save()
        canvas.translate(xOffset, transY.toFloat())
        d.draw(canvas)
        canvas.restore()

    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        if (fm != null){
            val fontMetrics = paint.fontMetrics
            val asc = fontMetrics.ascent
            val desc = fontMetrics.descent
            // topOffset and bottomOffset keep the font's gap between top and ascent, and between
            // descent and bottom, around the new extents.
            val topOffset = fontMetrics.top - asc
            val bottomOffset = fontMetrics.bottom - desc
            val h = rect.height()
            when (alignment) {
                AlignMarginImageSpan.ALIGN_BOTTOM -> {
                    val ascent = desc - h
                    fm.ascent = ascent.toInt()
                    fm.top = (ascent + topOffset).toInt()
                }
                AlignMarginImageSpan.ALIGN_BASELINE -> {
                    fm.ascent = -h
                    fm.top = (-h.toFloat() + topOffset).toInt()
                }
                AlignMarginImageSpan.ALIGN_TOP -> {
                    val descent = h + asc
                    fm.descent = descent.toInt()
                    fm.bottom = (descent + bottomOffset).toInt()
                }
                AlignMarginImageSpan.ALIGN_CENTER -> {
                    // Example: ascent -40 and descent 10 give center -15, so a 60-pixel image sets
                    // ascent -45 and descent 15.
                    val center = desc - (desc - asc) / 2
                    val half = (h / 2).toFloat()
                    val start = center - half
                    val end = center + half
                    fm.ascent = start.toInt()
                    fm.top = (start + topOffset).toInt()
                    fm.descent = end.toInt()
                    fm.bottom = (end + bottomOffset).toInt()
                }
                else -> {
                    val ascent = desc - h
                    fm.ascent = ascent.toInt()
                    fm.top = (ascent + topOffset).toInt()
                }
            }
        }

        // Left padding, image width and right padding; with density 3 and a 60-pixel image, 6 + 60
        // + 6 = 72.
        return padding + rect.right + rightPadding
    }
}
