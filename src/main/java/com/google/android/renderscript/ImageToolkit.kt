package com.google.android.renderscript

import android.graphics.Bitmap

/**
 * Returns the number of byte per pixel for a Bitmap configuration.
 */
fun vectorSize(bitmap: Bitmap): Int {
    // ARGB_8888 gives 4 bytes per pixel and ALPHA_8 gives 1. Any other or null config throws.
    return when (bitmap.config) {
        Bitmap.Config.ARGB_8888 -> 4
        Bitmap.Config.ALPHA_8 -> 1
        else -> {
            throw IllegalArgumentException("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.")
        }
    }
}
