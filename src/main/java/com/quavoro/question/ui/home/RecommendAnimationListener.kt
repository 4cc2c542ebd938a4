/*
 * Copies each animated value of a ValueAnimator into the horizontal offset of the fragment's
 * notify view. Both branches run the same code, so any branch number gives the same movement.
 */
package com.quavoro.question.ui.home

import android.animation.ValueAnimator

/**
 * Moves the indicator container of [QARecommendFragment] along with the animated value.
 */
class RecommendAnimationListener(
    private val fragment: QARecommendFragment,
    private val branch: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (branch) {
            0 -> {
                with(fragment) {
                    with(binding) {
                        // The cast needs the animator to produce Float values, for example one
                        // built with ofFloat. Any other value type throws ClassCastException.
                        notify.translationX = (animation.animatedValue as Float)
                    }
                }
            }
            else -> {
                with(fragment) {
                    with(binding) {
                        notify.translationX = (animation.animatedValue as Float)
                    }
                }
            }
        }
    }
}
