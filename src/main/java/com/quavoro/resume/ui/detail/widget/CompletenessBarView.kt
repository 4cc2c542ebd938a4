/*
 * Draws a filled horizontal bar whose length is a fraction of the view width and whose colour is
 * one of two fixed values picked by a flag. setCompletion posts animateBar, which cancels any
 * running animation and animates the bar's right edge from its current width to width times the
 * fraction over 800 ms. Each frame updates the rect and a 0 to 1 progress, and onDraw uses that
 * progress to blend from the previously drawn colour toward the target. onMeasure sets the bar's
 * height, and the right edge and target colour are saved to and restored from a Bundle.
 */
package com.quavoro.resume.ui.detail.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

class CompletenessBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : View(context, attrs) {

    private val argbEvaluator = ArgbEvaluator()

    private val paint = Paint()

    /**
     * Blend position between fromColor and toColor, where 1 means fully toColor; it starts at 1 so
     * the first draw uses toColor directly.
     */
    private var progress = 1F
    private val barRect = RectF()
    private val interpolator = DecelerateInterpolator()
    private var animator: ValueAnimator? = null

    private var fromColor: Int = 0
    private var toColor: Int = 0

    init {
        paint.style = Paint.Style.FILL
        barRect.set(0f, 0f, 0f, 0f)
    }

    /**
     * 简历完善度百分比和颜色
     */
    fun setCompletion(percent: Float, isCanDelivery: Boolean) {
        // Deferred through post so the view width is read later rather than at call time, when it
        // may still be 0 before layout.
        post { animateBar(this, percent, isCanDelivery) }
    }

    companion object {

        /**
         * 动态更新简历完善度
         * @param view: CompletenessBarView
         * @param completion: Float 百分比
         * @param isCanDelivery: 投递状态，对应颜色状态
         */
        private fun animateBar(view: CompletenessBarView, completion: Float, isCanDelivery: Boolean) {
            if (view.animator?.isRunning == true) {
                view.animator?.cancel()
            }
            // Target right-edge length, e.g. width 400 and completion 0.75 give 300.
            val end = view.width * completion
            // onDraw last wrote the blended colour into paint, so the new blend starts from
            // whatever is on screen, even mid-animation.
            view.fromColor = view.paint.color
            view.toColor = if (isCanDelivery) 0xff6dd400.toInt() else 0xffe02020.toInt()
            // When the width already matches, it returns without animating, so the new colours
            // show only at the next redraw.
            if (view.barRect.width() == end) return
            val start = view.barRect.width()
            val animator = ValueAnimator.ofFloat(start, end)
            animator.duration = 800L
            animator.interpolator = view.interpolator
            animator.addUpdateListener { updateBarWidth(view, end, it) }
            animator.start()
            view.animator = animator
        }

        private fun updateBarWidth(view: CompletenessBarView, barWidth: Float, animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // left is 0 from init, so right equals the animated width.
            view.barRect.right = view.barRect.left + value
            // Fraction of the run completed drives the colour blend, e.g. halfway gives 0.5.
            view.progress = animation.animatedFraction
            view.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ArgbEvaluator mixes the two colours by progress, e.g. 0.5 gives the halfway colour.
        paint.color = argbEvaluator.evaluate(progress, fromColor, toColor) as Int
        canvas.drawRect(barRect, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 这里强制设高了
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The bar's bottom follows the height spec size whatever height was measured, and top
        // stays 0.
        barRect.bottom = height.toFloat()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            toColor = state.getInt("end_color")
            barRect.right = state.getFloat("mRectF_right")
            // Progress is set to 1 so the restored bar draws in the saved target colour without a
            // blend.
            progress = 1F
            super.onRestoreInstanceState(state.getParcelable("super_state"))
            invalidate()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The super state is nested under its own key so onRestoreInstanceState can unwrap it before
     * passing it up.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putParcelable("super_state", super.onSaveInstanceState())
            putFloat("mRectF_right", barRect.right)
            putInt("end_color", toColor)
        }
        return bundle
    }
}
