/*
 * Moves the fragment's image horizontally on each animation frame by setting translationX to the
 * animator's current value.
 */
package com.quavoro.question.ui.topic.talk

import android.animation.ValueAnimator

internal class TalkTranslationListener(private val fragment: TalkFragment, private val type: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The cast needs the animator to produce Float values, as ofFloat does; every type
                // value takes the same path.
                val value = animation.animatedValue as Float
                fragment.binding.img.translationX = value
            }
            else -> {
                val value = animation.animatedValue as Float
                fragment.binding.img.translationX = value
            }
        }
    }
}
