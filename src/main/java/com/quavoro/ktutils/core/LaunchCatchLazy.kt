/*
 * Wraps a coroutine launched in LAZY mode, so start, error and completion handlers can be appended
 * to the public lists before start() runs it. Handlers run inside the coroutine, in list order.
 */
package com.quavoro.ktutils.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchCatchLazy(
    scope: CoroutineScope, context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    val onStart = ArrayList<suspend CoroutineScope.() -> Unit>(0)
    val onCompletion = ArrayList<suspend CoroutineScope.() -> Unit>(0)
    val onError = ArrayList<suspend CoroutineScope.(Throwable) -> Unit>(1)

    val job = scope.launch(context, CoroutineStart.LAZY) {
        // Runs outside the try, so a throwing onStart handler skips onError and onCompletion.
        onStart.forEach {
            it()
        }
        try {
            block()
        } catch (e: CancellationException) {
            onCompletion.forEach {
                it()
            }
            return@launch
        } catch (t: Throwable) {
            try {
                onError.forEach {
                    it(t)
                }
            } finally {
                // finally runs onCompletion even if an onError handler throws, and that throw then
                // leaves the coroutine.
                onCompletion.forEach {
                    it()
                }
            }
            return@launch
        }
        onCompletion.forEach {
            it()
        }
    }

    /**
     * Adds [handler] to [onError] and returns this lazy, so the handler can be chained before start().
     */
    fun onError(handler: suspend CoroutineScope.(Throwable) -> Unit): LaunchCatchLazy {
        onError.add(handler)
        return this
    }

    fun start() {
        job.start()
    }
}
