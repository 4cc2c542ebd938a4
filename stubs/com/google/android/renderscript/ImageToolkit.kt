// Stand-in for Google's RenderScript Intrinsics Replacement Toolkit (a native library, not served
// by any registry): only the blur the app calls, done in Kotlin as a separable box blur.
package com.google.android.renderscript

import android.graphics.Bitmap

object ImageToolkit {

    /**
     * A blurred copy of [inputBitmap] (ARGB_8888), each pixel averaged with its neighbours within
     * [radius] (1..25) in both directions.
     */
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val pass = IntArray(pixels.size)
        boxPass(pixels, pass, width, height, radius, horizontal = true)
        boxPass(pass, pixels, width, height, radius, horizontal = false)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    private fun boxPass(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val p = if (horizontal) src[line * width + k] else src[k * width + line]
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                    n++
                }
                val index = if (horizontal) line * width + i else i * width + line
                dst[index] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
