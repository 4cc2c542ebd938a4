package com.quavoro.ktutils.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * An image span drawn centred on the line's text instead of on its baseline, with [marginLeft]
 * and [marginRight] px of space beside it.
 */
class CenterAlignImageSpan(
    drawable: Drawable,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0
) : ImageSpan(drawable.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }) {

    @JvmOverloads
    constructor(
        context: Context,
        @DrawableRes resId: Int,
        marginLeft: Int = 0,
        marginRight: Int = 0
    ) : this(ContextCompat.getDrawable(context, resId)!!, marginLeft, marginRight)

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, drawable: Drawable) : this(drawable)

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // Grows the line only when the image is taller than the text.
            val textFm = paint.fontMetricsInt
            val textHeight = textFm.descent - textFm.ascent
            val half = (bounds.height() - textHeight).coerceAtLeast(0) / 2
            fm.ascent = textFm.ascent - half
            fm.descent = textFm.descent + half
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return marginLeft + bounds.right + marginRight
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
        val fm = paint.fontMetricsInt
        // Centre of the text: the baseline y plus the middle of descent and ascent.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x + marginLeft, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
