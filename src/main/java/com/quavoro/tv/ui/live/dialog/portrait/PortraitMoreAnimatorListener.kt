/*
 * Once the animation reaches fraction 1, this drops its update listeners and replays the animation
 * on the main thread, storing the job in the dialog.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.animation.ValueAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PortraitMoreAnimatorListener(private val dialog: PortraitMoreDialog) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedFraction == 1f) {
            // Removed before replaying so this listener fires only once.
            dialog.binding?.animationView?.removeAllUpdateListeners()
            // Stored so the dialog can cancel it.
            dialog.loadingJob = CoroutineScope(Dispatchers.Main).launch {
                dialog.binding?.animationView?.playAnimation()
            }
        }
    }

}
