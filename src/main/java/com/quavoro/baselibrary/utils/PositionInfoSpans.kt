package com.quavoro.baselibrary.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan

/**
 * A position's info line: the non-blank [items] joined, each pair [gap] px apart with a thin
 * vertical divider in [dividerColor] in the middle of the gap (0, transparent, draws none).
 */
fun buildPositionInfo(items: List<String?>, dividerColor: Int, gap: Int): CharSequence {
    val builder = SpannableStringBuilder()
    items.filterNot { it.isNullOrBlank() }.forEachIndexed { index, item ->
        if (index > 0) {
            val start = builder.length
            builder.append(" ")
            builder.setSpan(DividerSpan(dividerColor, gap), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(item)
    }
    return builder
}

private class DividerSpan(private val color: Int, private val width: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (color == 0) return
        val old = paint.color
        paint.color = color
        val middle = x + width / 2f
        val height = (bottom - top) / 2f
        canvas.drawRect(middle, top + height / 2f, middle + 1f, bottom - height / 2f, paint)
        paint.color = old
    }
}
