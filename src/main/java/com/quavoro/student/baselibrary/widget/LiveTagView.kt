/*
 * Draws three thin rounded bars whose top edges follow one endlessly reversing animated offset, so
 * the bars rise and fall out of step. onMeasure fixes each bar's horizontal place and a segment
 * height of one third of the height. The animator sweeps the offset between 0 and two segments,
 * and onDraw maps it to each bar's top. Attaching, visibility changes and state restore start or
 * resume the animation, while detaching and GONE cancel it and drop it. Whether it was running is
 * saved alongside the superclass state.
 */
package com.quavoro.student.baselibrary.widget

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
import androidx.core.os.BundleCompat
import com.quavoro.student.baselibrary.R

/**
 * Live indicator drawing three bars that move up and down in turn.
 */
class LiveTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0, DEFAULT_STATE) {

    /** the bar width*/
    private val tagWidth: Float

    /** the corner for round rect shape*/
    private val cornerRadius: Float

    private val paint: Paint = Paint()

    /** offset of each rect*/
    private var offset: Float = 0f
    /**
     * Flipped at each end of a sweep, so it tells onDraw whether the offset is on its forward or
     * backward pass.
     */
    private var reversed: Boolean = false

    /** the height of each segment*/
    private var segmentHeight: Float = 0f

    /** animate for per frame*/
    private var animator: ValueAnimator? = null

    /** each rect*/
    private val topRect = RectF()
    private val middleRect = RectF()
    private val bottomRect = RectF()

    init {
        // 1.2 dp in pixels; at density 2 this gives 2.4 px bars with a 1.2 px corner radius, so
        // the bar ends are fully rounded.
        tagWidth = 1.2f * context.resources.displayMetrics.density
        cornerRadius = tagWidth / 2

        context.obtainStyledAttributes(attrs, R.styleable.LiveTagView).let {
            // The first styleable attribute sets the bar colour, and white is used when it is
            // absent.
            paint.color = it.getColor(0, Color.WHITE)
            it.recycle()
        }
        paint.style = Paint.Style.FILL
    }

    private fun startAnimationIfVisible() {
        val animator = animator
        // Only a paused animator on a visible view is resumed; any other case posts a full restart
        // instead of running it now.
        if (visibility == VISIBLE && animator != null && animator.isPaused) {
            animator?.resume()
        } else post {
            startAnim()
        }
    }

    private fun startAnim() {
        // A posted start that arrives after detaching or going GONE does nothing.
        if (visibility == GONE || !isAttachedToWindow) return

        // Cancelling first keeps a single animator writing to offset.
        animator?.cancel()
        animator = null

        reversed = false
        offset = 0f
        invalidate()

        val valueAnimator =
            ValueAnimator.ofFloat(0f, 2f * segmentHeight).apply {
                duration = 400
                interpolator = LinearInterpolator()
                addUpdateListener {
                    offset = it.animatedValue as Float
                    invalidate()
                }
                // judge the animation has reached the end
                addListener(object : Animator.AnimatorListener {
                    // In REVERSE mode this fires at each end of the sweep.
                    override fun onAnimationRepeat(p0: Animator) {
                        reversed = !reversed
                    }

                    override fun onAnimationEnd(p0: Animator) {}

                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationStart(p0: Animator) {}
                })
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        valueAnimator.start()
        animator = valueAnimator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        startAnimationIfVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the tops move; every bottom stays at the height set in onMeasure.
        topRect.top = offset
        canvas.drawRoundRect(topRect, cornerRadius, cornerRadius, paint)
        // With height 30 and segment 10, the forward pass moves the middle top 10→20→10 and the
        // backward pass moves it 10→0→10, e.g. forward offset 5 gives 15, backward offset 15 gives
        // 5.
        if (offset == 0f) {
            middleRect.top = segmentHeight
            reversed = false
        } else {
            if (offset < segmentHeight) {
                if (reversed) {
                    middleRect.top = segmentHeight.minus(offset)
                } else {
                    middleRect.top = offset.plus(segmentHeight)
                }
            } else {
                if (reversed) {
                    middleRect.top = offset.minus(segmentHeight)
                } else {
                    middleRect.top = height.minus(offset)
                }
            }
        }
        canvas.drawRoundRect(middleRect, cornerRadius, cornerRadius, paint)
        // Mirrors the top bar: offset 0 puts it at 20, and offset 20 puts it at 0.
        bottomRect.top = 2 * segmentHeight - offset

        canvas.drawRoundRect(bottomRect, cornerRadius, cornerRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w: Float = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val h: Float = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // Taken from the spec size and not from the final measured size.
        segmentHeight = h / 3.0f

        var hw = 2f
        // The side bars sit 2 px in from each edge and the middle bar is centred; their starting
        // tops 0, s and 2s stagger them.
        topRect[hw, 0f, hw + tagWidth] = h
        hw = (w / 2.0f) - (tagWidth / 2.0f)
        middleRect[hw, segmentHeight, hw + tagWidth] = h
        hw = w - tagWidth - 2f
        bottomRect[hw, segmentHeight + segmentHeight, hw + tagWidth] = h

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The animation fields are reset before any saved state is read.
        reversed = false
        offset = 0f
        invalidate()

        if (state is Bundle) {
            // Unwraps the superclass state saved under "super".
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, "super", Parcelable::class.java))
            val isRunning = state.getBoolean("isRunning", false)
            // Restarts only if it was running when saved; startAnim still refuses when the view is
            // detached or GONE.
            if (isRunning) startAnim()
        } else {
            // State not produced by onSaveInstanceState goes straight to the superclass.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        // False when there is no animator.
        bundle.putBoolean("isRunning", animator?.isRunning ?: false)
        return bundle
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE as well as VISIBLE goes through startAnimationIfVisible, which posts a fresh
        // start unless there is a paused animator to resume.
        if (visibility == View.GONE) {
            animator?.cancel()
            animator = null
        } else {
            startAnimationIfVisible()
        }
    }

    companion object {
        /**
         * Passed to View as defStyleRes; 0 means no default style resource.
         */
        const val DEFAULT_STATE = 0
    }
}
