package com.quavoro.activity.webview

import android.graphics.Bitmap

class SaveImageBitmapFunction(private val model: SaveImageModel) {
    operator fun invoke(): Bitmap {
        // Only content is used as the image source.
        return loadBitmap(model.content)
    }
}
