/*
 * Resumes the waiting coroutine when the animator ends, removing itself first so later runs cannot
 * resume it twice. A cancel alone does nothing here, because Android's Animator still calls
 * onAnimationEnd after cancelling.
 */
package com.quavoro.baselibrary.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LottieAwaitEndListener(private val continuation: Continuation<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        continuation.resume(Unit)
    }

    override fun onAnimationCancel(animation: Animator) {}
}
