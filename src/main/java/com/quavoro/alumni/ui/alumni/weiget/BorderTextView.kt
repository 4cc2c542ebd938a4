package com.quavoro.alumni.ui.alumni.weiget

import android.graphics.Canvas
import com.quavoro.shape.widget.ShapeTextView

/**
 * 描边TextView
 *
 */
class BorderTextView protected constructor() : ShapeTextView(null, null) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        throw NullPointerException()
    }

}
