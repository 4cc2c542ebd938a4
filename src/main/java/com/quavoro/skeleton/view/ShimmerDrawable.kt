/*
 * Paints a sliding linear-gradient highlight over its bounds, driven by a ValueAnimator that runs
 * from 0 to 1. setShimmer stores the settings, replaces the animator and rebuilds the shader, and
 * onBoundsChange rebuilds the shader for a new size. Each animator frame calls invalidateSelf, and
 * draw turns the current fraction into a rotate-then-translate matrix on the shader. setShimmer
 * must run before bounds change or animation starts, since those paths read mShimmer.
 */
package com.quavoro.skeleton.view

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class ShimmerDrawable : Drawable() {

    /**
     * Each animator this drawable creates shares this listener, so every frame asks for a redraw.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    lateinit var mShimmer: Shimmer
    private val paint: Paint = Paint()
    private val boundsRect: Rect = Rect()
    /**
     * Stays 0 here, so the sweep length equals the bounds width.
     */
    private var sweepLengthRatio: Float = 0f
    var animator: ValueAnimator? = null
    private val matrix: Matrix = Matrix()

    val valueAnimator: ValueAnimator? get() = animator

    fun isShimmerStarted(): Boolean = isAnimating

    /**
     * Takes [shimmer]'s colours and timing: builds the gradient for the current bounds and a new
     * animator that slides it, started at once when [Shimmer.autoStart] allows.
     */
    fun setShimmer(shimmer: Shimmer) {
        mShimmer = shimmer
        // Keeps a running animation running across the swap; otherwise startAnimation applies its
        // autoStart and callback checks.
        val wasStarted = isAnimating
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = shimmer.repeatMode
            repeatCount = shimmer.repeatCount
            duration = shimmer.duration
            addUpdateListener(updateListener)
        }
        updateShader()
        invalidateSelf()
        if (wasStarted) animator?.start() else startAnimation()
    }

    val isAnimating: Boolean
        get() {
            val started = animator?.isStarted ?: false
            return started
        }

    override fun draw(canvas: Canvas) {
        val bound = boundsRect
        val height = bound.height()
        val width = bound.width()

        // With a width of 400 the length is 400, so the shift below runs from -400, through 0 at
        // fraction 0.5, to 400.
        val length = width.toFloat() + height * sweepLengthRatio
        val animatedFraction = animator?.animatedFraction ?: return

        // Slides from -length to +length as the fraction goes from 0 to 1.
        val translateAnimatedValue = (length + length) * animatedFraction - length
        matrix.reset()
        // Tilts the gradient about the centre of the bounds before the horizontal shift, so the
        // shift itself is not rotated.
        matrix.setRotate(mShimmer.tiltAngle, boundsRect.width() / 2f, boundsRect.height() / 2f)
        matrix.postTranslate(translateAnimatedValue, 0f)

        paint.shader.setLocalMatrix(matrix)
        canvas.drawRect(bound, paint)
    }

    private fun updateShader() {
        val bounds = bounds
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        // Skips empty bounds and an unset Shimmer, leaving any earlier shader in place.
        if (boundsWidth == 0 || boundsHeight == 0 || !::mShimmer.isInitialized) {
            return
        }

        val width = if (mShimmer.fixedWidth > 0) mShimmer.fixedWidth.toFloat() else (boundsWidth * mShimmer.widthRatio).roundToInt().toFloat()
        val height = (boundsHeight * mShimmer.heightRatio).roundToInt().toFloat()

        val colors: IntArray = mShimmer.colors
        val positions: FloatArray = mShimmer.positions

        // CLAMP holds the end colours beyond the gradient, so the base colour fills the area
        // outside the band.
        val shader = LinearGradient(0f, 0f, width, 0f, colors, positions, Shader.TileMode.CLAMP)
        paint.setShader(shader)
    }

    fun startAnimation() {
        if (isAnimating) {
            return
        }

        val shimmer = mShimmer
        if (!shimmer.autoStart) {
            return
        }

        // A null callback means no view hosts the drawable yet; ShimmerFrameLayout sets one when
        // it is created.
        if (callback == null) {
            return
        }

        animator?.start()
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        val s = if (
            !mShimmer.opaque && !mShimmer.translucent
        ) {
            PixelFormat.OPAQUE
        } else {
            PixelFormat.TRANSLUCENT
        }
        return s
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val width = bounds.width()
        val height = bounds.height()
        boundsRect.set(0, 0, width, height)

        updateShader()

        startAnimation()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
