/*
 * Sets the alpha of the header's second layout from each animation frame. Both mode branches do
 * the same thing, and the animator must produce Float values or the cast fails.
 */
package com.quavoro.job.ui.company.campusrecruiting

import android.animation.ValueAnimator

/**
 * 校招header透明度动画监听器
 */
class CampusRecruitingAnimatorListener(
    private val fragment: CampusRecruitingFragment,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                fragment.binding.secondLayout.alpha = animation.animatedValue as Float
            }
            else -> {
                fragment.binding.secondLayout.alpha = animation.animatedValue as Float
            }
        }
    }
}
