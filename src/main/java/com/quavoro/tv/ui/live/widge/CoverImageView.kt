/*
 * Image view that paints a partly transparent black layer over its whole area after the image
 * itself is drawn.
 */
package com.quavoro.tv.ui.live.widge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 带蒙层
 */
class CoverImageView: AppCompatImageView {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet)

    private val bounds = Rect()
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#75000000")
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn after super so the layer sits on top of the image.
        super.onDraw(canvas)
        canvas.drawRect(bounds, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Kept in local coordinates, so it always spans the full view size.
        bounds.set(0, 0, right - left, bottom - top)
    }
}
