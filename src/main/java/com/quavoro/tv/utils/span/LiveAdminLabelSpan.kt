/*
 * Draws the covered text as a white, bold 12sp label on a rounded rectangle filled with textColor.
 * getSize measures the text with the span's own paint, adds horizontal padding and a trailing gap,
 * and recenters the line metrics around the host text's midpoint so the label's height plus
 * vertical padding fits. draw computes a baseline that centers the label text in the line box,
 * then paints the background followed by the text.
 */
package com.quavoro.tv.utils.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import app.common.log.MiscHelpers
import kotlin.math.abs

class LiveAdminLabelSpan(
    /**
     * 背景颜色
     */
    private val textColor: Int,
) : ReplacementSpan() {

    companion object {
        /**
         * Multiplies dp by the display density from MiscHelpers and returns a float number of
         * pixels.
         */
        private fun dpToPx(dp: Int) = dp * MiscHelpers.getDisplayMetrics2().density
        private const val textSize = 12
    }

    private val textPaint: Paint = Paint().apply {
        // 12 multiplied by scaledDensity, so the label follows the user's font scale regardless of
        // the host paint's size.
        textSize = Companion.textSize * MiscHelpers.getDisplayMetrics2().scaledDensity
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
    }

    // 配置参数
    private val leftPadding = dpToPx(4)   // 左padding 4dp
    private val rightPadding = leftPadding  // 右padding 4dp
    private val topPadding = dpToPx(2)      // 上padding 2dp
    private val bottomPadding = topPadding   // 下padding 2dp

    private val cornerRadius = dpToPx(4)
    /**
     * Counted only in getSize's width; draw's background ends at the right padding, so this gap
     * stays empty after the label.
     */
    private val endMargin = dpToPx(4)

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textPaint = textPaint
        // Metrics are changed only when layout asks for them.
        fm?.apply {
            val orig = paint.fontMetrics
            val textFm = textPaint.fontMetrics
            // 包含top和bottom padding的总高度
            val totalHeight = topPadding + textFm.run { abs(bottom - top) } + bottomPadding
            val fontDiffTop = orig.top - orig.ascent
            val fontDiffBottom = orig.bottom - orig.descent

            // 居中
            val middle = orig.descent - (orig.descent - orig.ascent) / 2
            // Splits the total around the host text's midpoint, the same centering the image spans
            // use.
            val halfHeight = totalHeight / 2
            val ascentFloat = middle - halfHeight
            val descentFloat = middle + halfHeight
            ascent = ascentFloat.toInt()
            top = (ascentFloat + fontDiffTop).toInt()
            descent = descentFloat.toInt()
            bottom = (descentFloat + fontDiffBottom).toInt()
        }
        // 总宽度 = 左padding + 文字宽度 + 右padding + 尾部间距
        return (leftPadding + textPaint.measureText(
            text,
            start,
            end
        ) + rightPadding + endMargin).toInt()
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
        // Null text draws nothing.
        text ?: return
        val textPaint = textPaint
        val textFm = textPaint.fontMetrics
        val textHeight = textFm.bottom - textFm.top
        // Baseline is the line box's vertical center minus descent plus half the text height: top
        // 0, bottom 60, text top -30, bottom 8 and descent 7 give 30 - 7 + 19 = 42.
        val ascentFloat = top + (bottom - top) / 2.0f - textFm.descent + textHeight / 2.0f

        // The passed paint is reset and reused for the fill only; the text is drawn with
        // textPaint.
        paint.reset()
        paint.color = textColor
        paint.style = Paint.Style.FILL
        // Spans from the text's top minus topPadding to its bottom plus bottomPadding plus one
        // pixel, and horizontally from x across the measured text plus both paddings.
        val r = RectF(
            x,
            ascentFloat - abs(textFm.top) - topPadding,
            textPaint.measureText(text, start, end) + leftPadding + rightPadding + x,
            ascentFloat + textFm.bottom + bottomPadding + 1,
        )
        canvas.drawRoundRect(r, cornerRadius, cornerRadius, paint)
        // The text starts after leftPadding on the same baseline used to place the background.
        canvas.drawText(
            text,
            start,
            end,
            x + leftPadding,
            ascentFloat,
            textPaint
        )
    }
}
