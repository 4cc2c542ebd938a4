/*
 * Helpers for the web view share flow: downloadBitmap fetches and decodes an image from a URL, and
 * captureViewBitmap renders a view onto a white bitmap.
 */
package com.quavoro.baselibrary.webview.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

/**
 * Returns null when the URL is malformed, the stream fails, or the bytes cannot be decoded.
 */
fun downloadBitmap(url: String): Bitmap? {
    var bitmap: Bitmap? = null
    var inputStream: InputStream? = null
    try {
        inputStream = URL(url).openStream()
        bitmap = BitmapFactory.decodeStream(inputStream)
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            // Errors raised while closing are ignored, so a bitmap that was already decoded is
            // still returned.
            inputStream?.close()
        } catch (e: Throwable) {
        }
    }
    return bitmap
}

/**
 * 将 view 绘制成白底 bitmap，高不小于宽时裁剪为顶部的正方形
 */
fun captureViewBitmap(view: View): Bitmap {
    // Falls back to the measured size when the view has not been laid out yet.
    val w = if (view.width > 0) view.width else view.measuredWidth
    val h = if (view.height > 0) view.height else view.measuredHeight
    val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val c = Canvas(bm)
    c.drawColor(Color.WHITE)
    // 进行平移，保证截取的是全部内容
    c.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
    view.draw(c)
    // For a 300×500 view the result is the top 300×300 square, and the full bitmap is recycled. A
    // 500×300 view is returned whole.
    return if (h >= w) Bitmap.createBitmap(bm, 0, 0, w, w).apply {
        bm.recycle()
    } else bm
}
