/*
 * Rounded-rectangle placeholder with a fixed fill color and the same radius on every corner.
 */
package com.quavoro.baselibrary.widget

import android.graphics.drawable.GradientDrawable

/**
 * 占位图绘制。
 */
class PlaceholderDrawable(radius: Float): GradientDrawable() {

    init {
        setColor(0xFFEDF0F6.toInt())
        // Eight values: an x and a y radius for each of the four corners.
        cornerRadii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
        )
    }
}
