/*
 * Watches animations and, whenever one starts, cancels the fragment's current scrollAnimator. Its
 * other animation callbacks do nothing.
 */
package com.quavoro.question.ui.home

import android.animation.Animator

class ScrollAnimatorListener(private val fragment: QARecommendFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.scrollAnimator?.cancel()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
