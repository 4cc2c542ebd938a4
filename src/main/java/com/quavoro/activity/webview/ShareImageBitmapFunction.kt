/*
 * Holds a URL and loads it as a Bitmap when invoked.
 */
package com.quavoro.activity.webview

import android.graphics.Bitmap

class ShareImageBitmapFunction(private val url: String) {
    operator fun invoke(): Bitmap {
        return loadBitmap(url)
    }
}
