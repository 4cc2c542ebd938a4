/*
 * Cancellation handler for a coroutine that awaits a ViewPropertyAnimator. It detaches the
 * listener before cancelling, so the cancel's end callback reaches no listener.
 */
package com.quavoro.base.extension

import android.view.ViewPropertyAnimator

internal class AwaitEndOnCancel(private val animator: ViewPropertyAnimator) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        animator.setListener(null)
        animator.cancel()
    }
}
