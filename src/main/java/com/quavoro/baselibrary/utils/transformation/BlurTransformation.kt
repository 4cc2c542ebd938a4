/*
 * Blurs an image for Coil by drawing it into a smaller bitmap and running ImageToolkit's blur on
 * that copy, rejecting a radius outside 1 to 25 or a non-positive sampling.
 */
package com.quavoro.baselibrary.utils.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil3.size.Size
import coil3.transform.Transformation
import com.google.android.renderscript.ImageToolkit

/**
 * Downsamples a [Bitmap] and blurs it with [ImageToolkit].
 */
data class BlurTransformation(
    private val context: Context,
    private val radius: Float,
    private val sampling: Float,
) : Transformation() {

    companion object {
        private const val CACHE_KEY = "com.quavoro.baselibrary.BlurTransformation.1"
    }

    init {
        require(radius in 1.0..25.0) { "radius must be in [1, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    // Radius and sampling are part of the key, so blurs with other settings are cached apart.
    override val cacheKey: String = "$CACHE_KEY-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        var bmp = input
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Each side is divided by sampling and truncated, with a minimum of 1 pixel: a 1000x600
        // input with sampling 4 gives 250x150.
        val out = Bitmap.createBitmap(
            (bmp.width / sampling).toInt().coerceAtLeast(1), (bmp.height / sampling).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(out)
        // Scaling by 1/sampling makes the whole input fit the smaller bitmap when it is drawn at
        // the origin.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(input, 0f, 0f, paint)
        // radius.toInt() truncates, so 2.9 blurs as 2; the result keeps the reduced size, and size
        // is not used.
        bmp = ImageToolkit.blur(out, radius.toInt())
        return bmp
    }
}
