/*
 * Replaces a range of text with a bold label followed by an icon. The label and the icon depend on
 * the expanded flag. getSize picks the label, loads the matching drawable into the icon field and
 * returns the combined width. draw then paints the label at the baseline and places that stored
 * icon after it, centred on the line. draw relies on getSize having run first, since only getSize
 * sets the icon.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class FoldingSwitchSpan(
    val context: Context,
    val expanded: Boolean,
    @DrawableRes val collapsedIconRes: Int,
    @DrawableRes val expandedIconRes: Int,
    @ColorInt val textColor: Int,
    val textSize: Float
) : ReplacementSpan() {
    private var icon: Drawable? = null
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
        val str: String = if (expanded) {
            "展开";
        } else {
            "收起";
        }
        // The paint is changed here and not restored, so this span's font, size and color stay on
        // it afterwards.
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = textSize
        paint.color = textColor
        canvas.drawText(str, x, y.toFloat(), paint)
        // This centres the icon in the line. With top 0, bottom 40 and an icon 16 px tall, iconTop
        // is 12 and the icon spans 12 to 28.
        val iconTop = top + (bottom - top) / 2 - icon!!.intrinsicHeight / 2
        if (icon != null) {
            icon!!.setBounds(
                x.toInt() + paint.measureText(str).toInt(),
                iconTop,
                x.toInt() + icon!!.intrinsicWidth + paint.measureText("收起").toInt(),
                iconTop + icon!!.intrinsicHeight
            )
        }
        icon?.draw(canvas)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Only the text size is put back. The typeface is always reset to DEFAULT, whatever it was
        // before.
        val oldTextSize = paint.textSize
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = textSize
        // The width is the label plus the icon. A 24 px label with a 12 px icon reserves 36 px.
        return if (expanded) {
            // A new drawable is loaded on every measure call and replaces the one that draw uses.
            icon = context.getDrawable(expandedIconRes)
            paint.measureText("展开").toInt() + icon?.intrinsicWidth!!
        } else {
            icon = context.getDrawable(collapsedIconRes)
            paint.measureText("收起").toInt() + icon?.intrinsicWidth!!
        }.also {
            paint.typeface = Typeface.DEFAULT
            paint.textSize = oldTextSize
        }
    }
}
