/*
 * Animates a view like a cube face turning, rotating it about one edge while sliding it by its own
 * size. The subclasses set rotation, translation and pivot fields each frame and then hand off to
 * ViewPropertyAnimation's applyMatrix. The base initialize fixes the duration at 300 ms. Because
 * direction is fixed at 3, the horizontal branches are the ones selected.
 */
package com.quavoro.hr_double_push.animation

import android.view.animation.Transformation
import androidx.annotation.IntDef

/**
 * 旋转动画，或者滚动动画
 */
open class CubeAnimation(val reverse: Boolean) : ViewPropertyAnimation() {

    // 动画方向：1、2 为纵向，3、4 为横向
    val direction = 3

    val animationDuration = 300L

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        duration = animationDuration
    }

    class HorizontalCubeAnimation(reverse: Boolean) : CubeAnimation(reverse) {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // With reverse false, t=0.5 gives ratio 0.5, rotationY -45 and translationX
            // -0.5·width; with reverse true the same t gives ratio -0.5, +45 and +0.5·width, and
            // the reversed run ends flat at t=1.
            var ratio = if (reverse) interpolatedTime - 1f else interpolatedTime
            if (direction == 4) ratio = -ratio
            val angle = -90f * ratio

            rotationY = angle
            translationX = -ratio * viewWidth

            super.applyTransformation(interpolatedTime, t)
            applyMatrix(t)
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            // With direction at 3, a reversed animation pivots on the left edge (0) and a forward
            // one on the right edge (width).
            pivotX = if (reverse == (direction == 3)) 0f else width.toFloat()
            pivotY = height * 0.5f
            cameraDepth = -width * 0.015f
        }
    }

    class VerticalCubeAnimation protected constructor() :
        CubeAnimation(false) {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            var ratio = if (reverse) interpolatedTime - 1f else interpolatedTime
            if (direction == 2) ratio = -ratio
            val angle = 90f * ratio

            rotationX = angle
            translationY = -viewHeight * ratio

            super.applyTransformation(interpolatedTime, t)
            applyMatrix(t)
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            pivotX = width * 0.5f
            pivotY = if (reverse == (direction == 1)) 0f else height.toFloat()
            cameraDepth = -height * 0.015f
        }
    }

    companion object {

        const val DIRECTION_NONE = 0

        /**
         * Always returns the horizontal variant.
         */
        fun create(reverse: Boolean): CubeAnimation {
            return HorizontalCubeAnimation(reverse)
        }
    }

    @IntDef(
        DIRECTION_NONE,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction
}
