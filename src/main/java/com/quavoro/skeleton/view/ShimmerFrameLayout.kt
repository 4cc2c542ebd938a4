/*
 * Hosts a ShimmerDrawable inside a FrameLayout. The layout becomes the drawable's callback, sizes
 * it to the whole view on each layout pass, and starts or cancels its animator as the view
 * attaches to or detaches from the window.
 */
package com.quavoro.skeleton.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShimmerFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    protected val paint: Paint = Paint()

    protected val shimmerDrawable = ShimmerDrawable()

    init {
        // A FrameLayout skips its own drawing by default, and this call turns that off.
        setWillNotDraw(false)
        shimmerDrawable.setCallback(this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (shimmerDrawable.isAnimating) {
            shimmerDrawable.animator?.cancel()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = width
        val height = height
        // Setting bounds triggers onBoundsChange, which rebuilds the shader for the new size and
        // tries to start the animation.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the drawable here lets its invalidateSelf calls redraw this view.
        return super.verifyDrawable(who) || who == shimmerDrawable
    }

    protected var shimmerEnabled = true

    fun setShimmer(shimmer: Shimmer) {
        shimmerDrawable.setShimmer(shimmer)
        invalidate()
    }
}
