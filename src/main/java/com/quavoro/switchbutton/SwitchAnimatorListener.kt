/*
 * Drives a SwitchButton's animation: on each frame it copies the animator's Float into
 * animationProgress and invalidates the button so it redraws, and both index branches do this the
 * same way.
 */
package com.quavoro.switchbutton

import android.animation.ValueAnimator

class SwitchAnimatorListener(
    private val button: SwitchButton,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (index) {
            0 -> {
                // animatedValue must be a Float, as from ValueAnimator.ofFloat; any other type
                // makes this cast throw.
                val p = animator.animatedValue as Float
                button.animationProgress = p
                button.invalidate()
            }

            else -> {
                val i = animator.animatedValue as Float
                button.animationProgress = i
                button.invalidate()
            }
        }
    }
}
