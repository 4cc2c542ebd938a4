/*
 * On each animation frame, sets two text views' alpha to 1 minus the animated Float and raises
 * frameLayout by that share of nestedScrollView's height plus top margin.
 */
package com.quavoro.calendar.ui.home

import android.animation.ValueAnimator
import android.view.ViewGroup

class OpenWeekViewAnimatorUpdateListener(
    private val activity: CalendarHomeActivity
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = if (animation.animatedValue is Float) {
            1 - (animation.animatedValue as Float)
        } else {
            return
        }
        activity.binding.apply {
            textView.alpha = percent
            shapeTextView2.alpha = percent

            val height = nestedScrollView.height + ((nestedScrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // A value of 0.25 with a total height of 400 gives alpha 0.75 and translationY -300.
            frameLayout.translationY = -height.toFloat() * percent
        }
    }
}
