/*
 * Small text view that slides in and out with a 300 ms decelerating translation and fade.
 * animateShow brings it back to its rest position and makes it visible at the start, animateHide
 * pushes it below its bottom margin and sets it GONE at the end. canRunShowAnimation gates only
 * showing, never hiding.
 */
package com.quavoro.tv.ui.little.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import com.quavoro.shape.widget.ShapeTextView

import kotlin.LazyThreadSafetyMode

/**
 * <pre>
 *     desc   : 有新消息的提示
 * </pre>
 */
class NewMsgShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs) {

    /**
     * 是否可以执行显示动画
     */
    @set:JvmName("updateCanRunShowAnimation")
    var canRunShowAnimation: Boolean = true

    /**
     * One interpolator is shared by both animations.
     */
    private val interpolator: Interpolator by lazy(LazyThreadSafetyMode.NONE) { DecelerateInterpolator() }

    /**
     * 显示View
     */
    fun animateShow() {
        // Returns before cancelling, so a hide already running still finishes.
        if (!canRunShowAnimation) return
        // Any running animation is stopped first; a view already visible and at rest is skipped.
        animate().cancel()
        if (visibility == View.VISIBLE && translationY == 0f && alpha == 1f) return
        // The cancel above drops a running hide's end action, so GONE is not set after showing
        // starts.
        animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(interpolator)
            .withStartAction {
                visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * 隐藏View
     */
    fun animateHide() {
        // A hide in progress is not yet GONE, so calling again restarts it from the current
        // position.
        if (visibility == View.GONE) return
        // Example: height 40 and bottomMargin 16 move it down 56 px.
        animate()
            .translationY(this.height.toFloat() + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(interpolator)
            .withEndAction {
                visibility = View.GONE
            }
            .start()
    }

    /**
     * 设置是否可以执行显示动画
     *
     * @param canRun 是否可以执行
     */
    fun setCanRunShowAnimation(canRun: Boolean) {
        // The property setter is renamed on the JVM so this method's signature does not clash with
        // it.
        this.canRunShowAnimation = canRun
    }
}
