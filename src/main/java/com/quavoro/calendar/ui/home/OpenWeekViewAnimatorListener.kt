package com.quavoro.calendar.ui.home

import android.animation.Animator
import android.view.View

/*动画开始时显示nestedScrollView和container，结束时隐藏nestedScrollView*/
class OpenWeekViewAnimatorListener(
    private val activity: CalendarHomeActivity
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.apply {
            nestedScrollView.visibility = View.VISIBLE
            frameLayout.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.nestedScrollView.visibility = View.INVISIBLE
    }

    /**
     * Visibility is untouched on cancel because Android calls onAnimationEnd after a cancel
     * anyway, which hides nestedScrollView.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
