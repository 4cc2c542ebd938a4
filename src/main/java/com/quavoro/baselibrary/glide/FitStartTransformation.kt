/*
 * Glide transformation that scales the source uniformly until its width matches the target width.
 * It draws the result from the top-left corner of a new bitmap of the target size. Height is not
 * fitted: a taller scaled image is cut at the bottom, and a shorter one leaves the rest as
 * createBitmap made it. All instances are equal and share one disk key.
 */
package com.quavoro.baselibrary.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * 使其宽度与图片宽度适配后，高度在左上角，模拟图片宽高小于 imageView 宽高，imageView 为 fitStart 模式时的情况
 */
class FitStartTransformation : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // When the sizes already match, Glide gets the source bitmap itself and no new bitmap is
        // made.
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform

        // Example: a 500x300 source into a 1000x800 target gives scale 2. The image then covers
        // 1000x600, and the bottom 200 rows stay empty.
        val scale: Float = outWidth.toFloat() / toTransform.width


        // The source config is kept. A null config falls back to ARGB_8888.
        val bitmap = Bitmap.createBitmap(
            outWidth,
            outHeight,
            toTransform.config ?: Bitmap.Config.ARGB_8888
        )
        // Copies the alpha flag, so an opaque source stays marked opaque.
        bitmap.setHasAlpha(toTransform.hasAlpha())

        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        canvas.drawBitmap(toTransform, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds only the simple class name, since the transformation has no parameters.
        messageDigest.update(this::class.java.simpleName.toByteArray())
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            // The class comparison is exact, so no subclass instance is ever equal. hashCode
            // likewise uses only the class.
            return true
        } else if (o?.javaClass != FitStartTransformation::class.java) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return FitStartTransformation::class.java.hashCode()
    }

    override fun toString(): String {
        return "FitStartTransformation()"
    }
}
