/*
 * Draws three white rounded vertical bars, centred on a rounded coloured background, whose heights
 * pulse in a loop. onMeasure places the bars and derives heightRange and baseHeight. start()
 * creates an infinitely repeating, reversing ValueAnimator that writes progress and flips
 * isReversed on each repeat. onDraw reads progress and isReversed to set each bar's top and
 * bottom. Attach, detach and visibility changes pause or resume the animator, and saved state
 * records only whether it was running, so a restore restarts it from zero.
 */
package com.quavoro.student.baselibrary.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import app.common.support.AppHelpers

class LivingAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Animated fraction in 0..1 written by the current animator and read by onDraw for all three
     * bar heights.
     */
    private var progress: Float = 0f
    private var animator: ValueAnimator? = null
    /**
     * Flips on every repeat, so with REVERSE mode it is false while progress rises from 0 to 1 and
     * true while it falls back; start() resets it with progress to keep the two in step.
     */
    private var isReversed = false
    private var barWidth: Float
    private val leftRect = RectF()
    /**
     * Left bar height captured in onMeasure, halfway between minHeight and maxHeight, and used as
     * the left bar's starting height in onDraw.
     */
    private var baseHeight: Float = 0f
    /**
     * maxHeight minus minHeight, set in onMeasure; until then it is 0 and the bars do not change
     * height.
     */
    private var heightRange = 0f
    private val centerRect = RectF()
    private val rightRect = RectF()
    private val backgroundRect = RectF()
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private var spacing: Float = 0f    // 两个竖条之间的间距
    private var minHeight: Float //最小高度
    private var maxHeight: Float         // 竖条最大高度（最终两侧高度）
    private var backgroundPaint: Paint
    private var cornerRadius: Float      // 圆角半径
    private var backgroundRadius: Float  // 背景背景圆角

    /**
     * A paused animator is resumed in place only when fully visible; every other case, including a
     * running or missing animator, posts a full restart for a later main-thread pass.
     */
    fun resumeAnimation() {
        if (visibility == View.VISIBLE && animator?.isPaused == true) {
            animator?.resume()
        } else {
            post { start() }
        }
    }

    fun start() {
        // An INVISIBLE view still starts; only GONE or a detached view is skipped.
        if (visibility == GONE || !isAttachedToWindow) {
            return
        }
        // Cancelling first keeps a single animator driving progress and isReversed.
        animator?.cancel()
        animator = null
        isReversed = false
        progress = 0f
        invalidate()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 350
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    isReversed = !isReversed
                }
            })
            // Each 350 ms pass is one direction, so a full up-and-down cycle takes 700 ms.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        animator?.start()
    }

    init {
        val density = context.resources.displayMetrics.density
        minHeight = 3.5f * density
        spacing = 2f * density
        barWidth = 2f * density
        maxHeight = 10f * density
        backgroundRadius = 6f * density
        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        // Defaults above are dp values scaled by density; each XML attribute overrides its
        // default, and the background colour falls back to a fixed value when absent.
        context.obtainStyledAttributes(attrs, R.styleable.LivingAnimView).apply {
            backgroundPaint.color = getColor(R.styleable.LivingAnimView_app_background_color, 0xFFFF325F.toInt())
            backgroundRadius = getDimension(R.styleable.LivingAnimView_app_background_radius, backgroundRadius)
            maxHeight = getDimension(R.styleable.LivingAnimView_app_max_height, maxHeight)
            minHeight = getDimension(R.styleable.LivingAnimView_app_min_height, minHeight)
            spacing = getDimension(R.styleable.LivingAnimView_app_spacing, spacing)
            barWidth = getDimension(R.styleable.LivingAnimView_app_bar_width, barWidth)
            recycle()
        }
        // Derived after the attributes so a custom bar width still gets fully rounded ends.
        cornerRadius = barWidth / 2
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // GONE pauses; VISIBLE and INVISIBLE both go through resumeAnimation, which restarts from
        // zero unless the view is visible with a paused animator.
        when (visibility) {
            GONE -> {
                animator?.pause()
            }
            else -> {
                resumeAnimation()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paused rather than cancelled, so onAttachedToWindow can resume it where it stopped.
        animator?.pause()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(backgroundRect, backgroundRadius, backgroundRadius, backgroundPaint)
        when (isReversed) {
            true -> {
                //左边
                val expand = AppHelpers.mapLinear(1f, progress, heightRange, baseHeight)
                // Heights past maxHeight are mirrored back down: the drawn height is 2 * maxHeight
                // - expand, so with maxHeight 20 an expand of 23 draws 17.
                if (expand <= maxHeight) {

                    leftRect.top = height / 2f - expand / 2f
                    leftRect.bottom = leftRect.top + expand

                    canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, paint)
                } else {

                    val shrink = expand - maxHeight
                    val currentHeight = maxHeight - shrink
                    leftRect.top = height / 2f - currentHeight / 2f
                    leftRect.bottom = leftRect.top + currentHeight

                    canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, paint)

                }
            }
            false -> {
                // Falls linearly from baseHeight; with density 2 (minHeight 7, maxHeight 20,
                // heightRange 13, baseHeight 13.5) it reaches 7 at progress 0.5 and 0.5 at
                // progress 1.
                val currentHeight = baseHeight - heightRange * progress

                if (currentHeight >= minHeight) {
                    leftRect.top = height / 2f - currentHeight / 2f
                    leftRect.bottom = leftRect.top + currentHeight
                    canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, paint)
                } else {
                    // Heights below minHeight are mirrored back up: 2 * minHeight - currentHeight,
                    // so the 0.5 above draws as 13.5 and the bar bounces off minHeight.
                    val shrink = minHeight - currentHeight
                    val newHeight = minHeight + shrink
                    leftRect.top = height / 2f - newHeight / 2f
                    leftRect.bottom = leftRect.top + newHeight

                    canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, paint)
                }
            }
        }

        //中间
        val expand = minHeight + heightRange * progress
        centerRect.top = height / 2f - expand / 2f
        centerRect.bottom = centerRect.top + expand
        canvas.drawRoundRect(centerRect, cornerRadius, cornerRadius, paint)

        //右边
        val endRightHeight = AppHelpers.mapLinear(1f, progress, heightRange, minHeight)
        rightRect.top = height / 2f - endRightHeight / 2f
        rightRect.bottom = rightRect.top + endRightHeight
        canvas.drawRoundRect(rightRect, cornerRadius, cornerRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The raw spec sizes are used as the view size; onDraw only changes top and bottom, so the
        // horizontal positions set here hold for every frame.
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        backgroundRect.set(0f, 0f, width, height)

        heightRange = maxHeight - minHeight
        val centerX = width / 2f

        // 中间
        val centerTop = height / 2f - minHeight / 2f
        centerRect.set(centerX - barWidth / 2f, centerTop, centerX - barWidth / 2f + barWidth, centerTop + minHeight)

        // 左侧
        val leftHeight = minHeight + heightRange / 2
        val leftTop = height / 2f - leftHeight / 2f
        // Left bar starts halfway between minHeight and maxHeight, one spacing to the left of the
        // centre bar.
        leftRect.set(centerRect.left - spacing - barWidth, leftTop, centerRect.left - spacing, leftTop + leftHeight)
        baseHeight = leftRect.height()

        // 右侧
        val rightTop = height / 2f - maxHeight / 2f
        // Right bar starts at full maxHeight, one spacing to the right of the centre bar.
        rightRect.set(centerRect.right + spacing, rightTop, centerRect.right + spacing + barWidth, rightTop + maxHeight)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Drawing state resets to the first frame before deciding whether to restart.
        isReversed = false
        progress = 0f
        invalidate()
        if (state is Bundle) {
            // The parent's state is unwrapped from the "super" key written by onSaveInstanceState.
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, "super", Parcelable::class.java))
            if (state.getBoolean("isRunning", false)) {
                // If the view is not yet attached, start() returns and onAttachedToWindow starts
                // the animation later.
                start()
            } else {
                animator?.cancel()
                animator = null
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the parent's state with a flag saying whether an animator is currently running;
        // progress itself is not saved.
        return Bundle().apply {
            putParcelable("super", super.onSaveInstanceState())
            putBoolean("isRunning", animator?.isRunning ?: false)
        }
    }
}
