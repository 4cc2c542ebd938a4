/*
 * A ShapeTextView subclass whose only override is onDraw, which runs the parent's drawing first
 * and then reads the view's width and height.
 */
package com.quavoro.alumni.ui.alumni.weiget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.quavoro.shape.widget.ShapeTextView

/**
 * 描边TextView
 *
 */
class BorderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShapeTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        throw NullPointerException()
    }

}
