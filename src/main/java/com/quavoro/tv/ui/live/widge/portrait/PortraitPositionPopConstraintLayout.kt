/*
 * A ConstraintLayout that slides in from its left edge and later slides back out before going
 * GONE. showLayout starts the slide-in and a ten-second timer whose finish calls hideLayout.
 * hideLayout keeps its animation in slideAnimation so that repeated calls are ignored while it
 * runs, and showLayout cancels a running hide first.
 */
package com.quavoro.tv.ui.live.widge.portrait

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.LazyThreadSafetyMode

class PortraitPositionPopConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        private const val VISIBLE = View.VISIBLE
    }

    private var hideTimer: CountDownTimer? = null
    /**
     * Holds only the slide-out animation. Non-null and unfinished means a hide is in progress.
     */
    private var slideAnimation: TranslateAnimation? = null
    private val decelerateInterpolator by lazy(LazyThreadSafetyMode.NONE) { DecelerateInterpolator() }

    // Slides the layout out to the left and hides it once the animation ends.
    fun hideLayout() {
        val currentAnimation = slideAnimation
        if (currentAnimation != null) {
            // A hide already running makes this call a no-op, so the 300 ms slide never restarts
            // midway.
            if (!currentAnimation.hasEnded()) {
                return
            }
        }
        if (visibility == View.GONE) {
            return
        }
        // X moves from 0 to minus one view width, and the Y offsets are zero, so the view exits
        // leftward only.
        val animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f, 0, 0.0f, 0, 0.0f)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // GONE is set only after the slide, or the view would vanish before animating.
                visibility = View.GONE
                slideAnimation = null
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        animation.duration = 300
        animation.interpolator = decelerateInterpolator
        startAnimation(animation)
        slideAnimation = animation
    }

    // Slides the layout in from the left and hides it again after ten seconds.
    fun showLayout() {
        val runningHide = slideAnimation
        if (runningHide != null && !runningHide.hasEnded()) {
            // Dropping the listener before cancelling keeps the old end callback from running
            // later.
            runningHide.setAnimationListener(null)
            runningHide.cancel()
            slideAnimation = null
            visibility = View.GONE
        }
        // An already visible layout returns here without restarting the ten-second timer.
        if (visibility == VISIBLE) return
        val animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, 0, 0.0f, 0, 0.0f)
        animation.duration = 300
        animation.interpolator = decelerateInterpolator
        visibility = VISIBLE
        startAnimation(animation)
        hideTimer?.cancel()
        hideTimer = null
        // Runs 10000 ms with 1000 ms ticks; only onFinish acts.
        hideTimer = object : CountDownTimer(10000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                hideLayout()
            }
        }
        hideTimer?.start()
    }

    override fun onDetachedFromWindow() {
        visibility = View.GONE
        hideTimer?.cancel()
        hideTimer = null
        slideAnimation?.cancel()
        slideAnimation = null
        super.onDetachedFromWindow()
    }
}
