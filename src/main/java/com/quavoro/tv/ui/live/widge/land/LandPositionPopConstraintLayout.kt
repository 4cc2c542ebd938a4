/*
 * A container that slides in from the right edge of its parent and hides itself again after 10
 * seconds. showLayout stops any running hide, slides the view in from one full parent width to the
 * right, and starts a new HideTimer. The timer's onFinish calls hideLayout, which slides the view
 * back out to the right, after which HideAnimationListener sets it GONE. hideAnimation and
 * hideTimer are shared between these paths, and detaching sets the view GONE and cancels both.
 */
package com.quavoro.tv.ui.live.widge.land

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout

class LandPositionPopConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var hideAnimation: TranslateAnimation? = null
    private var hideTimer: HideTimer? = null

    private val decelerateInterpolator: DecelerateInterpolator by lazy(LazyThreadSafetyMode.NONE) {
        DecelerateInterpolator(1.2f)
    }

    fun hideLayout() {
        // This skips the call while a hide is still running or the view is already GONE, so a
        // timer finish after a manual hide starts nothing.
        if (hideAnimation?.hasEnded() == false) {
            return
        }
        if (visibility == GONE) {
            return
        }

        // X moves from 0 to 1 times the parent width; for example, a 1080 px wide parent means
        // 1080 px to the right. Y stays fixed.
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f, TranslateAnimation.RELATIVE_TO_PARENT,
            1f, TranslateAnimation.ABSOLUTE,
            0f, TranslateAnimation.ABSOLUTE,
            0f
        ).apply {
            setAnimationListener(HideAnimationListener(this@LandPositionPopConstraintLayout))
            duration = 300
            interpolator = decelerateInterpolator
        }
        startAnimation(animation)
        hideAnimation = animation
    }

    fun showLayout() {
        val runningHide = hideAnimation
        // A hide that is still running is cut off with its listener detached. The view is then set
        // GONE by hand, so the check below does not return early and the slide-in starts from the
        // right edge.
        if (runningHide != null && !runningHide.hasEnded()) {
            runningHide.setAnimationListener(null)
            runningHide.cancel()
            hideAnimation = null
            visibility = GONE
        }
        // A view that is already visible returns here before the timer code below, so repeated
        // calls while shown do not push back the 10-second hide.
        if (visibility == VISIBLE) {
            return
        }

        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            1f, TranslateAnimation.RELATIVE_TO_PARENT,
            0f, TranslateAnimation.ABSOLUTE,
            0f, TranslateAnimation.ABSOLUTE,
            0f
        ).apply {
            duration = 300
            interpolator = decelerateInterpolator
        }
        visibility = VISIBLE
        startAnimation(animation)

        // The old timer is cancelled before a new one is made, so only one onFinish is ever
        // pending and the 10 seconds count from the latest slide-in.
        hideTimer?.cancel()
        hideTimer = null
        hideTimer = HideTimer(this)
        hideTimer!!.start()
    }

    override fun onDetachedFromWindow() {
        visibility = GONE
        hideTimer?.cancel()
        hideTimer = null

        hideAnimation?.cancel()
        hideAnimation = null

        super.onDetachedFromWindow()
    }

    /**
     * The timer runs for 10000 ms with a tick every 1000 ms. Ticks do nothing, and the finish goes
     * through hideLayout with all of its guards.
     */
    private class HideTimer(private val layout: LandPositionPopConstraintLayout) :
        CountDownTimer(10000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            layout.hideLayout()
        }
    }

    private class HideAnimationListener(private val layout: LandPositionPopConstraintLayout) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {

        }

        /**
         * Clearing hideAnimation here is what allows the next hideLayout call to run.
         */
        override fun onAnimationEnd(animation: Animation?) {
            layout.visibility = GONE
            layout.hideAnimation = null
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }
}
