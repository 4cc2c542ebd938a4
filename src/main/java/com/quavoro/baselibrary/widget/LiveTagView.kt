/*
 * Draws three thin rounded vertical bars whose tops rise and fall. An endlessly reversing
 * ValueAnimator moves a shared offset from zero to two thirds of the height, and each frame calls
 * invalidate. onMeasure sets the bar rectangles and segmentHeight, and onDraw reads offset and
 * reverse to place each bar's top. Attach, visibility and state-restore callbacks start or resume
 * the animator, while detaching or going GONE cancels it.
 */
package com.quavoro.baselibrary.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.quavoro.baselibrary.R

//三根竖条交替起伏的动画标
class LiveTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.view.View(context, attrs, 0, 0) {
    /**
     * Runs from 0 to 2 * segmentHeight; the top bar's top follows it, and the bottom bar's top
     * moves the opposite way.
     */
    private var offset = 0f
    /**
     * Flips on each repeat, so it is true while offset is running back down; onDraw also clears it
     * when offset reaches zero.
     */
    private var reverse = false
    private var animator: Animator? = null
    private var segmentHeight = 0f
    /**
     * Bar width is 1.2dp in pixels, and half of it as the corner radius gives fully rounded ends.
     */
    private val barWidth = context.resources.displayMetrics.density * 1.2f
    private val cornerRadius = barWidth / 2
    private val paint = Paint()
    private val topBar = RectF()
    private val movingBar = RectF()
    private val bottomBar = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LiveTagView)
        paint.color = a.getColor(R.styleable.LiveTagView_color, -0x1)
        a.recycle()
        paint.style = Paint.Style.FILL
    }

    private fun startAnimation() {
        // Skipped while GONE or detached; onAttachedToWindow and onVisibilityChanged later call
        // back in through resumeAnimation.
        if (visibility == GONE || !isAttachedToWindow) return
        cancelAnimation()
        reverse = false
        offset = 0f
        invalidate()
        // With height 30, segmentHeight is 10 and offset sweeps 0 to 20 over 400ms in each
        // direction; before measuring, segmentHeight is 0 and nothing moves.
        animator = ValueAnimator.ofFloat(0f, segmentHeight * 2).apply {
            duration = 400
            interpolator = LinearInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {
                    reverse = !reverse
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    fun resumeAnimation() {
        // Only a paused animator on a visible view is resumed; any other case posts a fresh start,
        // which resets offset to zero.
        if (visibility == VISIBLE && animator?.isPaused == true) {
            animator?.resume()
        } else {
            post{ startAnimation()}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        topBar.top = offset
        canvas.drawRoundRect(topBar, cornerRadius, cornerRadius, paint)

        // With segmentHeight 10, the middle top goes 10 to 20 while offset rises to 10, then back
        // to 10 as offset reaches 20 (30 - offset); on the way down it goes 10 to 0, then back to
        // 10.
        if (offset == 0f) {
            movingBar.top = segmentHeight
            reverse = false
        } else if (offset < segmentHeight) {
            if (reverse) {
                movingBar.top = segmentHeight - offset
            } else {
                movingBar.top = segmentHeight + offset
            }
        } else {
            if (reverse) {
                movingBar.top = offset - segmentHeight
            } else {
                movingBar.top = height.toFloat() - offset
            }
        }
        canvas.drawRoundRect(movingBar, cornerRadius, cornerRadius, paint)

        // With offset 5 and segmentHeight 10, the bottom bar's top is 15.
        bottomBar.top = segmentHeight + segmentHeight - offset
        canvas.drawRoundRect(bottomBar, cornerRadius, cornerRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // Every bar reaches the bottom edge, so its top alone sets its visible length; the bars
        // are inset 2px at the left, centred, and inset 2px at the right.
        segmentHeight = height / 3
        topBar.set(2f, 0f, barWidth + 2f, height)
        movingBar.set(width / 2 - barWidth / 2, segmentHeight, barWidth + (width / 2 - barWidth / 2), height)
        bottomBar.set(width - barWidth - 2f, segmentHeight + segmentHeight, barWidth + (width - barWidth - 2f), height)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: android.os.Parcelable?) {
        // Clears the animation state first, so a restored view restarts from zero only if the
        // saved bundle says it was running.
        reverse = false
        offset = 0f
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

    override fun onSaveInstanceState(): android.os.Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putBoolean("isRunning", animator?.isRunning ?: false)
        return bundle
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // GONE stops the animation, and any other visibility resumes it or restarts it.
        if (visibility == GONE) {
            cancelAnimation()
        } else {
            resumeAnimation()
        }
    }
}
