/*
 * Fades the question detail title bar between its action button and its title text as the app bar
 * collapses, and sets the bottom layout's background opacity. The scroll offset becomes a progress
 * value from 0 to 1. Above 0.5 the title text shows and the action button hides, and at or below
 * 0.5 it is the other way round. The background alpha follows the same progress.
 */
package com.quavoro.question.ui.questiondetail

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.appbar.AppBarLayout

class QuestionDetailOffsetListener(
    private val activity: QuestionDetailActivity,
): AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.run {
            // verticalOffset is 0 when the bar is fully expanded and negative as it collapses, so
            // 0 - verticalOffset is the scrolled distance. It is scaled by 4 over the bottom
            // layout's height, or over totalScrollRange when that is smaller, and capped at 1. For
            // example, with height 200 and range 600, an offset of -25 gives 25 * 4 / 200 = 0.5,
            // and -60 gives 1.2, which is capped to 1.
            val distance = if (totalScrollRange >= activity.viewBinding.bottomLayout.height) {
                (0 - verticalOffset) * 4F / activity.viewBinding.bottomLayout.height
            } else {
                (0 - verticalOffset) * 4F / totalScrollRange
            }.coerceAtMost(1.0f)
            if (distance > 0.5f) {
                // The crossfade runs only on the change of state, while the title is still GONE,
                // so later offset callbacks past 0.5 do not restart it.
                if (activity.titleBinding.titleText.visibility == View.GONE) {
                    // Running animations are cancelled first so that a fade in the opposite
                    // direction stops before the new one starts.
                    activity.titleBinding.titleText.animation?.cancel()
                    activity.titleBinding.actionButton.animation?.cancel()
                    AlphaAnimation(0.0f, 1.0f).apply {
                        duration = 150
                    }.also {
                        activity.titleBinding.titleText.startAnimation(it)
                    }
                    AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 150
                    }.also {
                        activity.titleBinding.actionButton.startAnimation(it)
                    }
                }
                if (activity.titleBinding.actionButton.visibility != View.GONE) {
                    activity.titleBinding.actionButton.visibility = View.GONE
                }
                if (activity.titleBinding.titleText.visibility != View.VISIBLE) {
                    activity.titleBinding.titleText.visibility = View.VISIBLE
                }
            } else {
                // This is the reverse change of state, and it runs only while the title is still
                // VISIBLE.
                if (activity.titleBinding.titleText.visibility == View.VISIBLE) {
                    activity.titleBinding.titleText.animation?.cancel()
                    activity.titleBinding.actionButton.animation?.cancel()
                    AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 150
                    }.also {
                        activity.titleBinding.titleText.startAnimation(it)
                    }
                    AlphaAnimation(0.0f, 1.0f).apply {
                        duration = 150
                    }.also {
                        activity.titleBinding.actionButton.startAnimation(it)
                    }
                }
                if (activity.titleBinding.actionButton.visibility != View.VISIBLE) {
                    activity.titleBinding.actionButton.visibility = View.VISIBLE
                }
                if (activity.titleBinding.titleText.visibility != View.GONE) {
                    activity.titleBinding.titleText.visibility = View.GONE
                }
            }
            // mutate() gives this background its own drawable state, so changing its alpha does
            // not affect other drawables loaded from the same resource; for example, a progress of
            // 0.5 gives alpha 127.
            activity.viewBinding.bottomLayout.background.mutate().alpha = (255 * distance).toInt()
        }
    }

}
