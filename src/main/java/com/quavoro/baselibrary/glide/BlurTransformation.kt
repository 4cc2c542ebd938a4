/*
 * Glide bitmap transformation that shrinks the source by the sampling factor into a new ARGB_8888
 * bitmap, then blurs that small bitmap with the RenderScript Toolkit. The constructor rejects an
 * out-of-range radius or sampling. The disk cache key covers radius and sampling, so Glide caches
 * each setting separately. equals and hashCode also compare the context.
 */
package com.quavoro.baselibrary.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.google.android.renderscript.ImageToolkit

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * An [BitmapTransformation] which scales an image down by [sampling] and blurs it with [radius].
 */
class BlurTransformation(
    private val context: Context,
    public val radius: Float,
    public val sampling: Float
) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val out: Bitmap
        // Bitmap filtering smooths the source as the scaled canvas shrinks it.
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        paint.isAntiAlias = true
        paint.isFilterBitmap = true

        // scale image down
        val width = (toTransform.width / sampling).toInt().coerceAtLeast(1)
        val height = (toTransform.height / sampling).toInt().coerceAtLeast(1)
        // Example: a 1000x600 source with sampling 4 gives a 250x150 bitmap. A sampling larger
        // than a side still gives 1 px, since createBitmap rejects a zero size.
        out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // Scaling the canvas by 1/sampling lets drawBitmap at the origin fit the whole source into
        // the small bitmap. With sampling 4, source point (1000, 600) lands at (250, 150).
        val invScale: Float = 1 / sampling
        canvas.scale(invScale, invScale)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // The radius is truncated to an Int, so 12.7 becomes 12. The init check keeps the result
        // between 1 and 25.
        return ImageToolkit.blur(out, radius.toInt())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is BlurTransformation) {
            val that = other
            // Context takes part in equality, so equal settings from different contexts are
            // different transformations to Glide.
            context == that.context && radius == that.radius && sampling == that.sampling
        } else false
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + sampling.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlurTransformation(" +
                "context=$context, " +
                "radius=$radius, " +
                "sampling=$sampling)"
    }

    init {
        // Constructor parameters are already set here. A radius outside [1, 25] or a sampling of
        // zero or less throws IllegalArgumentException during construction.
        require(1f <= radius && radius <= 25f) { "radius must be in [1, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // Two 4-byte floats fill the 8-byte buffer, radius first and then sampling. Context is not
        // part of the disk key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putFloat(sampling).array())
    }

    companion object {
        /**
         * Changing this ID changes every disk cache key this transformation writes, so its cached
         * results no longer match.
         */
        private val ID = BlurTransformation::class.java.name + ".1"
        private val idBytes = ID.toByteArray(Key.CHARSET)
    }
}
