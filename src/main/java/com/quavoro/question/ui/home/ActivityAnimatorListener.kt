/*
 * When an animation starts, cancels whatever animator the activity currently holds in
 * currentAnimator; end, cancel and repeat events are ignored.
 */
package com.quavoro.question.ui.home

import android.animation.Animator

class ActivityAnimatorListener(
    private val activity: QAHomeActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.currentAnimator?.cancel()
    }

    override fun onAnimationEnd(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
