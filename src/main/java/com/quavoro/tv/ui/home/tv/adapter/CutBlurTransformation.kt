/*
 * A Coil image transformation that cuts the bottom quarter out of a bitmap, shrinks that strip by
 * the sampling factor and blurs it with the RenderScript toolkit. The result is a small blurred
 * strip, not the full image. Equality and hashing use the context, radius and sampling.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil3.size.Size
import coil3.transform.Transformation
import com.google.android.renderscript.ImageToolkit
import com.quavoro.baselibrary.utils.transformation.BlurTransformation

class CutBlurTransformation(
    val context: Context
) : Transformation() {
    private val radius: Float = 20f
    private val sampling: Float = 25f

    init {
        // The radius is fixed at 20, so this check always passes; it keeps the radius inside the
        // range the check allows.
        require(radius in 1.0..25.0) { "radius must be in [1, 25]." }
    }

    override val cacheKey: String = "com.quavoro.baselibrary.BlurTransformation.1"

    // Blurs only the bottom quarter of the input image
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // The strip starts at three quarters of the height, using integer division; a 400x300
        // input gives a strip starting at y=225 that is 400x75.
        val src = Bitmap.createBitmap(input, 0, input.height * 3 / 4, input.width, input.height / 4)

        // A 400x75 strip divided by 25 gives 16x3.
        val scaledWidth = src.getWidth() / sampling
        val scaledHeight = src.getHeight() / sampling
        // The shrunk size is truncated toward zero but kept at no less than 1 px, so a strip
        // under 25 px wide or tall still gives a valid bitmap.
        val srcBitmap = Bitmap.createBitmap((scaledWidth).toInt().coerceAtLeast(1), (scaledHeight).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(srcBitmap)
        // The canvas is scaled down by the sampling factor, so drawing the full-size strip at the
        // origin fills the small bitmap.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(src, 0f, 0f, paint)
        // The strip is freed once it has been drawn into the small bitmap.
        src.recycle()
        // The float radius is passed as the int 20, and the shrunk bitmap is freed after blur has
        // returned its result.
        return ImageToolkit.blur(srcBitmap, radius.toInt()).also { srcBitmap.recycle() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CutBlurTransformation) {
            return context == other.context &&
                    radius == other.radius &&
                    sampling == other.sampling
        }
        return false
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + sampling.hashCode()
        return result
    }

    override fun toString(): String = "BlurTransformation(" +
            "context=$context, " +
            "radius=$radius, " +
            "sampling=$sampling)"

}
