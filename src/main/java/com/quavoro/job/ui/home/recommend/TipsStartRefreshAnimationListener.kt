/*
 * When the animation it listens to ends, it waits 700 ms and then posts the exit runnable on the
 * view. So the end, the pause and the exit run in that order.
 */
package com.quavoro.job.ui.home.recommend

import android.view.animation.Animation
import com.quavoro.shape.widget.ShapeTextView

class TipsStartRefreshAnimationListener(
    private val tipsAnimation: TipsAnimation,
    private val targetView: ShapeTextView
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        targetView.postDelayed(
            TipsRefreshRunnable(tipsAnimation, targetView),
            700
        )
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
