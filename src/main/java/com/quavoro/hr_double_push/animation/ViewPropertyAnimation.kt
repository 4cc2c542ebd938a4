/*
 * Holds view-style properties that subclasses set on each frame, which applyMatrix then folds into
 * an Animation Transformation: a Camera rotation about the pivot, then translation, then alpha.
 * initialize records the view size that subclasses use for their pivots and offsets.
 */
package com.quavoro.hr_double_push.animation

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation
import app.common.support.AppHelpers.mapLinear

open class ViewPropertyAnimation : Animation() {

    var viewWidth = 0
    var viewHeight = 0

    var pivotX = 0f
    var pivotY = 0f
    var rotationX = 0f
    var rotationY = 0f
    var translationY = 0f
    var translationX = 0f
    val scaleX = 1f
    val scaleY = 1f

    val camera = Camera()

    var alpha = 1f

    /**
     * Default camera z; the cube subclasses replace it with a value based on the view's width or
     * height.
     */
    var cameraDepth = -8f

    fun applyMatrix(t: Transformation) {
        val m: Matrix = t.getMatrix()

        val w = viewWidth
        val h = viewHeight

        val px = pivotX
        val py = pivotY

        val rX = rotationX
        val rY = rotationY
        if (rX != 0f || rY != 0f) {
            val camera = camera
            // Saving and restoring keeps this shared Camera's rotations from piling up from one
            // frame to the next.
            camera.save()
            camera.setLocation(0f, 0f, cameraDepth)
            camera.rotateX(rX)
            camera.rotateY(rY)
            camera.rotateZ(-0f)
            camera.getMatrix(m)
            camera.restore()
            // Moving the pivot to the origin beforehand and back afterwards makes the rotation
            // turn about (pivotX, pivotY).
            m.preTranslate(-px, -py)
            m.postTranslate(px, py)
        }

        val sX = scaleX
        val sY = scaleY
        if (sX != 1f || sY != 1f) {
            m.postScale(sX, sY)
            m.postTranslate((sX * w - w) * -(px / w), (sY * h - h) * -(py / h))
        }

        // Translation is posted last, so it shifts the already rotated view in parent space.
        m.postTranslate(translationX, translationY)

        t.setAlpha(alpha)
    }


    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // 设置透明度
        if (endAlpha >= 0f && startAlpha >= 0f) {
            alpha = mapLinear(startAlpha, endAlpha, interpolatedTime, endAlpha)
        }
    }


    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        this.viewWidth = width
        this.viewHeight = height


    }


    val startAlpha = -1f

    // 结束透明度：大于等于 0f 起效
    val endAlpha = -1f
}
