/*
 * Draws three thin white rounded bars, at the left edge, the centre and the right edge, all
 * reaching to the bottom. An infinitely reversing ValueAnimator moves their top edges. The
 * animator drives offset from 0 to twice a third of the height and back, and onDraw derives each
 * bar's top from offset and the reversed flag. Attaching to a window or becoming visible resumes
 * or restarts the animation. Detaching or becoming GONE cancels it and discards it. Saved state
 * records only whether it was running.
 */
package com.quavoro.export_tv.widge

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class LiveTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0, 0) {
    private val paint: Paint = Paint()
    private var animator: ValueAnimator? = null
    /**
     * Bar width is 1.2 dp converted to pixels; half of that as corner radius makes the bar ends
     * fully round.
     */
    private val tagWidth: Float = context.resources.displayMetrics.density * 1.2F
    private val radius: Float = tagWidth / 2
    /**
     * A third of the measured height, set in onMeasure; the animation's range is twice this value.
     */
    private var segmentHeight = 0F
    private var offset = 0F
    /**
     * Flipped at every repeat, so it is true while offset runs back down toward zero.
     */
    private var reversed = false
    private val topRect: RectF = RectF()
    private val middleRect = RectF()
    private val bottomRect: RectF = RectF()
    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    fun resumeAnim() {
        // Resumes only a paused animator. In every other case it posts startAnim to the view's
        // message queue instead of starting it immediately.
        if (visibility == VISIBLE && animator?.isPaused == true) {
            animator?.resume()
        } else post { startAnim() }
    }

    fun startAnim() {
        // Does nothing when GONE or not attached; INVISIBLE still starts the animation.
        if (visibility != GONE && isAttachedToWindow){
            // Cancelling first ensures only one animator updates offset.
            animator?.cancel()
            animator = null
            reversed = false
            offset = 0F
            invalidate()
            // For a height of 30 px, segmentHeight is 10, so offset runs from 0 to 20.
            animator = ValueAnimator.ofFloat(0F, (2 * segmentHeight ))
            animator?.let {
                it.duration = 400L
                it.interpolator = LinearInterpolator()
                it.addUpdateListener { animation ->
                    offset = (animation.animatedValue as Float)
                    invalidate()
                }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // With REVERSE mode, this fires at each end of the range, marking the change
                    // of direction.
                    override fun onAnimationRepeat(animation: Animator) {
                        reversed = !reversed
                    }
                })
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.REVERSE
                it.start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The left bar shrinks from full height to a third as offset rises, while the right bar
        // grows from a third to full height.
        topRect.top = offset
        canvas.drawRoundRect(topRect, radius, radius, paint)
        // The middle bar moves in the opposite direction on every other half cycle
        if (offset == 0F) {
            middleRect.top = segmentHeight
            reversed = false
        } else if (offset < segmentHeight) {
            if (reversed) middleRect.top = segmentHeight - offset
            else middleRect.top = segmentHeight + offset
        } else if (reversed) {
            middleRect.top = offset - segmentHeight
        } else middleRect.top = height - offset
        canvas.drawRoundRect(middleRect, radius, radius, paint)
        bottomRect.top = 2 * segmentHeight - offset
        canvas.drawRoundRect(bottomRect, radius, radius, paint)
    }


    /**
     * Uses the raw spec sizes, not the final measured size. The side bars are inset by 2 px from
     * the edges.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        segmentHeight = height / 3
        val space = 2F
        topRect.set(space,  0F, space + tagWidth, height )
        middleRect.set(width / 2 - tagWidth / 2, segmentHeight, width / 2 + tagWidth / 2, height )
        bottomRect.set(width - tagWidth - space, segmentHeight * 2, width - space,height)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Clears the drawing state so the view redraws at rest. It restarts only if the saved Bundle
     * says the animator was running; non-Bundle states go straight to super.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        reversed = false
        offset = 0F
        invalidate()
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("super"))
            if (state.getBoolean("isRunning", false)) startAnim()
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        // Read back under the same key in onRestoreInstanceState.
        bundle.putBoolean("isRunning", animator?.isRunning ?: false)
        return bundle
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Discarding the animator makes a later resumeAnim take the post branch and start a fresh
        // animation.
        if (visibility == GONE) {
            animator?.cancel()
            animator = null
        } else resumeAnim()
    }
}
