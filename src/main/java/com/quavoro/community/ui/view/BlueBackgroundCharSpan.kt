/*
 * Draws a fixed string as white text on a rounded filled rectangle in place of the spanned
 * characters, and ignores those characters. getSize measures the string with the span's own paint
 * and stores the width in `width`. draw reads that stored width to place the rectangle, so layout
 * has to call getSize before draw, or the rectangle is computed from a width of 0.
 */
package com.quavoro.community.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.res.ResourcesCompat
import com.quavoro.community.R
import com.quavoro.ktutils.application
import app.common.log.MiscHelpers

class BlueBackgroundCharSpan(
    private val text: String
) : ReplacementSpan() {
    /**
     * Private paint used only for the label text; the line paint passed to draw is used for the
     * background.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        typeface = ResourcesCompat.getFont(application, R.font.ping_fang_sc_regular)!!
        color = Color.WHITE
        // The size is 12 scaled pixels, so it follows the user's font-scale setting.
        textSize =
            MiscHelpers.getDisplayMetrics2().scaledDensity * 12 // 根据你的需要调整字体大小
    }
    private val backgroundRect = RectF()
    private val textBounds = Rect()
    private val horizontalPadding =
        8 * MiscHelpers.getDisplayMetrics2().density
    private val backgroundHeight =
        16 * MiscHelpers.getDisplayMetrics2().density
    private val cornerRadius =
        3 * MiscHelpers.getDisplayMetrics2().density
    /**
     * Holds the result of the last getSize call and stays 0 until one happens.
     */
    var width = 0
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Centering on the middle of the line box, not on the baseline, keeps the badge vertically
        // centered however tall the line is.
        val centerY = (top.toFloat() + bottom) / 2f // 计算中心点
        // This color is set on the paint supplied by the layout, not on the span's own text paint.
        paint.color = 0xFF2684FF.toInt() // 设置背景颜色
        backgroundRect.let {
            it.bottom = centerY - (backgroundHeight / 2f)
            it.top = centerY + (backgroundHeight / 2f)
            // The inset on each side centers a backgroundHeight-wide box within the span. For
            // example, density 3 gives backgroundHeight 48; with width 120, p is 36 and the box
            // runs from x+36 to x+84. When width is below backgroundHeight, p is negative and the
            // box extends past the span.
            val p = (width - backgroundHeight) / 2f // 根据 backgroundHeight 调整
            it.left = x + p
            it.right = x + width - p
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint)
        }
        // The measured glyph bounds set the baseline to centerY plus half the text height, which
        // centers the visible glyphs on the badge.
        this.paint.getTextBounds(this.text, 0, this.text.length, textBounds) // 获取文本边界
        val textHeight = textBounds.bottom - textBounds.top // 文本高度
        canvas.drawText(
            this.text,
            x + horizontalPadding,
            centerY + (textHeight / 2f), // 文本居中
            this.paint
        )
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: FontMetricsInt?): Int {
        val textWidth = this.paint.measureText(this.text)
        // Padding on both sides plus the text width, truncated to Int. For example, density 3
        // gives 24 px of padding, and text 40 px wide gives 88.
        width = (horizontalPadding * 2 + textWidth).toInt()
        return width
    }
}
