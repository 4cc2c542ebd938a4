/*
 * Draws its image the normal ImageView way when the view is narrow (width/height below 0.67).
 * Otherwise it draws the image itself, centered horizontally and flush with the bottom. onMeasure
 * caches the measured size that onDraw uses to choose between the two.
 */
package com.quavoro.activity.start.guide

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    // view's width
    private var viewWidth = 0

    // view's height
    private var viewHeight = 0

    override fun onDraw(canvas: Canvas) {
        val imgDrawable = drawable ?: return
        val imgBounds = imgDrawable.bounds
        val imgWidth = imgBounds.width()
        val imgHeight = imgBounds.height()
        val ratio: Float = viewWidth.toFloat() / viewHeight
        if (ratio < 0.67f) {
            super.onDraw(canvas)
        } else {
            // wide view: draw the image centered horizontally and aligned to the bottom
            canvas.save()
            // For a 1080×1200 view (ratio 0.9) with 900×1000 drawable bounds, the canvas shifts by
            // (90, 200). The drawable is drawn at its bounds size, so scaleType and the image
            // matrix have no effect in this branch.
            canvas.translate((viewWidth - imgWidth) / 2.0f, (viewHeight - imgHeight).toFloat())
            imgDrawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

}
