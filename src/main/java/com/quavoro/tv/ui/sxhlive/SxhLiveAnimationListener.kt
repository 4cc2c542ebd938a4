/*
 * Forwards every animation frame to the activity's more-text handler; all branches, including any
 * unknown index, make the same call.
 */
package com.quavoro.tv.ui.sxhlive

import android.animation.ValueAnimator

class SxhLiveAnimationListener(
    private val activity: SxhLiveActivity,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            0 -> activity.onMoreTextAnimate(animation)
            1 -> activity.onMoreTextAnimate(animation)
            else -> activity.onMoreTextAnimate(animation)
        }
    }
}
