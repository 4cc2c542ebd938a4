/*
 * Animator listener that writes each animated Int to the title's left and right padding and keeps
 * the top and bottom at DEFAULT_PADDING. Both mode branches do exactly the same thing.
 */
package com.quavoro.job.ui.home.widget

import android.animation.ValueAnimator

class PaddingUpdateListener(private val view: ScaleTransitionPagerTitleView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                // The animator must produce Int values, as ValueAnimator.ofInt does; any other
                // type fails this cast.
                val value = animation.animatedValue as Int
                view.setPadding(
                    value,
                    ScaleTransitionPagerTitleView.DEFAULT_PADDING,
                    value,
                    ScaleTransitionPagerTitleView.DEFAULT_PADDING
                )
            }
            else -> {
                val value = animation.animatedValue as Int
                view.setPadding(
                    value,
                    ScaleTransitionPagerTitleView.DEFAULT_PADDING,
                    value,
                    ScaleTransitionPagerTitleView.DEFAULT_PADDING
                )
            }
        }
    }
}
