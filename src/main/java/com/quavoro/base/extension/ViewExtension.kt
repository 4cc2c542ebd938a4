/*
 * Renders the view onto the given background color and, if the view is at least as tall as it is
 * wide, crops the result to its top width-by-width square.
 */
package com.quavoro.base.extension

import android.graphics.Bitmap
import android.view.View
import com.quavoro.ktutils.view.toBitmap

/**
 * 截取
 */
fun View.captureSquareBitmap(backgroundColor: Int): Bitmap {
    // Before layout the width and height are 0, so the measured size is used instead.
    val width = if (this.width > 0) this.width else this.measuredWidth
    val height = if (this.height > 0) this.height else this.measuredHeight
    this.toBitmap(backgroundColor = backgroundColor).let {
        return if (height >= width) {
            Bitmap.createBitmap(it, 0, 0, width, width).also { _ ->
                it.recycle()
            }
        } else {
            it
        }
    }
}
