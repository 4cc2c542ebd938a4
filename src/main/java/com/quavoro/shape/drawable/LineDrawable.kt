/*
 * Draws up to four solid edge lines, one per side, each with its own width and color. The size
 * cached in onBoundsChange sets line lengths and places the right and bottom lines. All sides
 * share one paint, so alpha and the color filter apply to every line.
 */
package com.quavoro.shape.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class LineDrawable : Drawable() {

    /**
     * Stays 0 until onBoundsChange runs, so before that every line has zero length.
     */
    private var width: Int = 0
    private var height:Int = 0

    var leftWidth = 0
    var rightWidth =0
    var topWidth = 0
    var bottomWidth = 0

    var leftColor = 0
    var rightColor = 0
    var topColor = 0
    var bottomColor = 0

    private val paint by lazy(LazyThreadSafetyMode.NONE) { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    } }

    override fun draw(canvas: Canvas) {
        // A side is skipped when its color is 0 (fully transparent) or its width is not positive.
        if(leftColor != 0 && leftWidth > 0) {
            paint.color = leftColor
            paint.strokeWidth = leftWidth.toFloat()
            // The stroke is centered half a width in, so a 4px line at x=2 covers x 0 to 4 and
            // stays inside the edge.
            canvas.drawLine(leftWidth / 2f, 0f, leftWidth / 2f, height.toFloat(), paint)
        }

        if(rightColor != 0 && rightWidth > 0) {
            paint.color = rightColor
            paint.strokeWidth = rightWidth.toFloat()
            // Mirrors the left side: with width 100 and rightWidth 4 the line sits at x=98,
            // covering 96 to 100.
            canvas.drawLine(width - rightWidth / 2f, 0f, width - rightWidth/ 2f, height.toFloat(), paint)
        }

        if(topColor != 0 && topWidth > 0) {
            paint.color = topColor
            paint.strokeWidth = topWidth.toFloat()
            canvas.drawLine(0f, topWidth / 2f, width.toFloat(), topWidth / 2f, paint)
        }

        if(bottomColor != 0 && bottomWidth > 0) {
            paint.color = bottomColor
            paint.strokeWidth = bottomWidth.toFloat()
            canvas.drawLine(0f, height - bottomWidth / 2f, width.toFloat(), height - bottomWidth / 2f, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Invalidates after caching the size, since lengths and right/bottom positions depend on it.
     */
    override fun onBoundsChange(bounds: Rect) {
        width = bounds.width()
        height = bounds.height()
        invalidateSelf()
    }
}
