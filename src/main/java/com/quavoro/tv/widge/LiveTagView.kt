/*
 * Draws three thin white rounded bars whose tops rise and fall in a loop, like a level meter.
 * onMeasure splits the height into thirds and sets each bar's resting box, a reversing
 * ValueAnimator sweeps animTop between 0 and two thirds of the height, and onDraw derives every
 * bar's top from animTop. Attach, detach, visibility changes and restored state stop, resume or
 * restart that one animator.
 */
package com.quavoro.tv.widge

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

/**
 * 直播标识
 */
class LiveTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0, 0) {

    private val paint = Paint()
    /**
     * Bar width is 1.2dp in pixels; a corner radius of half the width gives fully rounded ends.
     */
    private val lineWidth = 1.2f * context.resources.displayMetrics.density
    private val round = lineWidth / 2
    private val rectF1 = RectF()
    private val rectF2 = RectF()
    private val rectF3 = RectF()

    private var animator: Animator? = null
    /**
     * One third of the measured height, set in onMeasure; before measuring it is 0, so the
     * animator sweeps from 0 to 0.
     */
    private var excerptHeight = 0f
    /**
     * Flipped on each repeat, so in onDraw true means animTop is falling back toward 0.
     */
    private var isReverse = false
    private var animTop = 0f

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    private fun startAnimation() {
        if (visibility == GONE || !isAttachedToWindow) {
            return
        }
        // Cancels any earlier animator so that only one drives animTop.
        stopAnimation()
        isReverse = false
        animTop = 0f
        invalidate()
        // Example: height 30 gives excerptHeight 10, so animTop runs 0 to 20 in 400 ms, then back.
        val animator = ValueAnimator.ofFloat(0f, excerptHeight * 2)
        animator.duration = 400
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            animTop = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {
                isReverse = !isReverse
            }
        })
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        this.animator = animator
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    fun resumeAnimation() {
        // A paused animator continues where it stopped; otherwise a fresh start is posted, which
        // startAnimation skips if the view is GONE or detached.
        if (visibility == VISIBLE && animator?.isPaused == true) {
            animator?.resume()
        } else {
            post { startAnimation() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // The first bar shrinks from full height to one third as animTop grows, while the third
        // bar grows from one third to full height.
        rectF1.top = animTop
        canvas.drawRoundRect(rectF1, round, round, paint)
        // Trace with height 30: going up, the middle top runs 10, 15, 20 at the midpoint, then
        // back to 10. Going down it runs 10, 0, then back to 10. Reaching 0 also clears isReverse.
        if (animTop == 0f) {
            rectF2.top = excerptHeight
            isReverse = false
        } else if (animTop < excerptHeight) {
            if (isReverse) {
                rectF2.top = excerptHeight - animTop
            } else {
                rectF2.top = excerptHeight + animTop
            }
        } else {
            if (isReverse) {
                rectF2.top = animTop - excerptHeight
            } else {
                rectF2.top = height - animTop
            }
        }
        canvas.drawRoundRect(rectF2, round, round, paint)
        rectF3.top = excerptHeight * 2 - animTop
        canvas.drawRoundRect(rectF3, round, round, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        excerptHeight = height / 3
        // Resting tops are 0, one third and two thirds. The bars sit 2px from the left, at the
        // centre and 2px from the right.
        rectF1.set(2f, 0f, 2 + lineWidth, height)
        rectF2.set(width / 2 - lineWidth / 2, excerptHeight, width / 2 + lineWidth / 2, height)
        rectF3.set(
            width - lineWidth - 2,
            excerptHeight * 2,
            width - 2f,
            height,
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Always resets the bars to rest. Only a Bundle from onSaveInstanceState is unpacked and
     * restarts a running animation; any other state goes to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        isReverse = false
        animTop = 0f
        invalidate()
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("super"))
            if (state.getBoolean("isRunning", false)) {
                startAnimation()
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putBoolean("isRunning", animator?.isRunning ?: false)
        return bundle
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // visibility may belong to an ancestor. GONE discards the animator, and any other value
        // tries to resume it.
        if (visibility == GONE) {
            stopAnimation()
        } else {
            resumeAnimation()
        }
    }

}
