package com.quavoro.skeleton.view

import android.graphics.Color
import android.graphics.RectF

class Shimmer {

    /**
     * When positive, overrides widthRatio as the gradient width.
     */
    var fixedWidth: Int = 0

    /**
     * LinearGradient needs positions and colors of equal length, both four here.
     */
    val positions = FloatArray(4)

    val colors = IntArray(4)

    init {
        RectF()
    }

    val baseColor: Int = Color.LTGRAY

    var highlightColor: Int = 0x4CFFFFFF

    val widthRatio: Float = 1.0f

    val heightRatio: Float = 1.0f

    val intensity: Float = 0.5f

    val tiltAngle: Float = 20.0f


    val opaque = true

    var autoStart: Boolean = true

    val repeatCount = -1

    val repeatMode = 1

    val duration: Long = 1000

    var translucent: Boolean = true

    class AlphaHighlightBuilder : Builder<AlphaHighlightBuilder>()

    abstract class Builder<T : Builder<T>> {

        val shimmer: Shimmer = Shimmer()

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
