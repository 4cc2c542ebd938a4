/*
 * Renders views into bitmaps. toBitmap draws the view onto an ARGB_8888 canvas, after an optional
 * background fill. It uses the measured size when the view is not yet laid out. toSquareBitmap
 * builds on toBitmap and crops tall views to their top square. captureDrawingCache copies the
 * view's drawing cache instead.
 */
package com.quavoro.base.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.ColorInt

/**
 * View 快照
 * 手动传入背景色渲染生成
 * [backgroundColor] 背景颜色
 */
fun View.toBitmap(@ColorInt backgroundColor: Int? = null): Bitmap {
    // If the laid-out and measured sizes are both zero, createBitmap throws.
    val width = if (width > 0) width else measuredWidth
    val height = if (height > 0) height else measuredHeight
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    backgroundColor?.let {
        canvas.drawColor(it)
    }

    this.draw(canvas)
    // Detaches the bitmap from the canvas before returning it.
    canvas.setBitmap(null)
    return bitmap
}

fun View.captureDrawingCache(): Bitmap? {
    // 旧式,已废弃
    val isEnable = isDrawingCacheEnabled
    this.isDrawingCacheEnabled = true
    this.buildDrawingCache(true)
    val drawingCache = this.drawingCache
    return if (drawingCache != null) {
        val bitmap = Bitmap.createBitmap(drawingCache)
        this.isDrawingCacheEnabled = isEnable
        bitmap
    } else null
}

fun View.toSquareBitmap(@ColorInt backgroundColor: Int = 0xFFF6F9FC.toInt()): Bitmap {
    // view的尺寸
    val viewWidth = if (width > 0) width else measuredWidth
    val viewHeight = if (height > 0) height else measuredHeight

    val viewBitmap = this.toBitmap(backgroundColor)

    // Example: a 300×500 view yields its top 300×300 region. A wider view is returned uncropped.
    return if (viewHeight >= viewWidth) {
        // 使用HeightWidth截取View图片的TopWidth大小
        val resBitmap = Bitmap.createBitmap(viewBitmap, 0, 0, viewWidth, viewWidth)
        viewBitmap.recycle()
        resBitmap
    } else {
        viewBitmap
    }

}
