/*
 * Sets the tip view GONE when its exit animation ends, so the faded end state no longer takes
 * layout space.
 */
package com.quavoro.job.ui.home.recommend

import android.view.View
import android.view.animation.Animation
import com.quavoro.shape.widget.ShapeTextView

class TipsEndRefreshAnimationListener(
    private val targetView: ShapeTextView
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        targetView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
