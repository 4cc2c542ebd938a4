/*
 * Cancels the wrapped animator when invoked, whatever the cause.
 */
package com.quavoro.baselibrary.extension

import android.animation.Animator

private class LottieAwaitEndCancelHandler(private val animator: Animator) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        animator.cancel()
    }
}
