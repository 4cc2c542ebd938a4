/*
 * Holds shimmer appearance and timing settings, most of them fixed, for ShimmerDrawable to read. A
 * Builder changes the few mutable ones, and build then fills the four-stop gradient colours and
 * positions from baseColor, highlightColor and intensity. Only build fills those arrays, so a
 * colour changed after build does not reach the gradient.
 */
package com.quavoro.skeleton.view

import android.graphics.Color
import android.graphics.RectF

class Shimmer {

    /**
     * Highlight width in px when above 0; otherwise ShimmerDrawable uses the bounds width times
     * widthRatio.
     */
    var fixedWidth: Int = 0

    val positions = FloatArray(4)

    val colors = IntArray(4)

    init {
        RectF()
    }

    var baseColor: Int = Color.LTGRAY

    var highlightColor: Int = 0x4CFFFFFF

    val widthRatio: Float = 1.0f

    val heightRatio: Float = 1.0f

    val intensity: Float = 0.5f

    val tiltAngle: Float = 20.0f


    val opaque = true

    var autoStart: Boolean = true

    /**
     * -1 and 1 match ValueAnimator.INFINITE and ValueAnimator.RESTART, and setShimmer copies both
     * onto the animator.
     */
    val repeatCount = -1

    val repeatMode = 1

    val duration: Long = 1000

    var translucent: Boolean = true

    class AlphaHighlightBuilder : Builder<AlphaHighlightBuilder>()

    abstract class Builder<T : Builder<T>> {

        val shimmer: Shimmer = Shimmer()

        /**
         * Lets each setter return the concrete builder type, so chained calls keep the subclass
         * type.
         */
        @Suppress("UNCHECKED_CAST")
        private val self: T get() = this as T

        /** Alpha (0..1) of the colour under the highlight. */
        fun setBaseAlpha(alpha: Float): T {
            // Replaces only the alpha byte: 0.5 gives 127, shifted into the top 8 bits, while the
            // RGB bits of baseColor stay.
            val a = (alpha.coerceIn(0f, 1f) * 255f).toInt()
            shimmer.baseColor = (a shl 24) or (shimmer.baseColor and 0x00FFFFFF)
            return self
        }

        /** Width of the highlight in px; 0 uses the view's width. */
        fun setFixedWidth(width: Int): T {
            shimmer.fixedWidth = width
            return self
        }

        fun setAutoStart(autoStart: Boolean): T {
            shimmer.autoStart = autoStart
            return self
        }

        /**
         * Fills the gradient: base colour at both ends, the highlight across the middle
         * [intensity] of the width, fading out over a further half on each side.
         */
        fun build(): Shimmer {
            val intensity = shimmer.intensity
            val dropoff = 0.5f
            // With intensity 0.5 and dropoff 0.5, the stops work out to 0, 0.2495, 0.7505 and 1,
            // clamped to the 0..1 range.
            shimmer.positions[0] = ((1f - intensity - dropoff) / 2f).coerceAtLeast(0f)
            shimmer.positions[1] = ((1f - intensity - 0.001f) / 2f).coerceAtLeast(0f)
            shimmer.positions[2] = ((1f + intensity + 0.001f) / 2f).coerceAtMost(1f)
            shimmer.positions[3] = ((1f + intensity + dropoff) / 2f).coerceAtMost(1f)
            shimmer.colors[0] = shimmer.baseColor
            shimmer.colors[1] = shimmer.highlightColor
            shimmer.colors[2] = shimmer.highlightColor
            shimmer.colors[3] = shimmer.baseColor
            return shimmer
        }

        companion object
    }

    class ColorHighlightBuilder : Builder<ColorHighlightBuilder>()

    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction {
        companion object
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Shape {
        companion object
    }

    companion object
}
