/*
 * Animator listener that resumes a suspended coroutine when the animation ends, so the coroutine
 * can await the animation.
 */
package com.quavoro.base.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class AwaitEndListener(private val cont: CancellableContinuation<Unit>) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The listener removes itself first, so a later end cannot resume the same continuation
        // twice, which would throw.
        animation.removeListener(this)
        cont.resume(Unit)

    }

    /**
     * Left empty because Animator also calls onAnimationEnd after a cancel, and that resumes the
     * coroutine.
     */
    override fun onAnimationCancel(animation: Animator) {
    }
}
