/*
 * Extension helpers that start coroutines on a receiver scope. Three of them tie a repeating block
 * to a LifecycleOwner state, two move work onto Dispatchers.IO, and launchCatch runs a block with
 * its failures sent to an optional callback instead of the scope. processLifecycleScope is a
 * shared scope that follows the whole process lifecycle, and launchCatchLazy only bundles the
 * scope, context and block into a LaunchCatchLazy.
 */
package com.quavoro.ktutils.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

val processLifecycleScope: LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

fun CoroutineScope.launchRepeatOnResumed(
    lifecycleOwner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
) {
    launch(EmptyCoroutineContext) {
        // repeatOnLifecycle suspends this outer coroutine until the owner is destroyed. It starts
        // block each time the owner reaches RESUMED and cancels it when the owner drops below that
        // state; the two variants below differ only in the state.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}
fun CoroutineScope.launchRepeatOnStarted(
    lifecycleOwner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
) {
    launch(EmptyCoroutineContext) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun CoroutineScope.launchRepeatOnCreated(
    lifecycleOwner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
) {
    launch(EmptyCoroutineContext) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun CoroutineScope.launchOnIo(block: suspend CoroutineScope.() -> Unit) {
    launch(Dispatchers.IO, block = block)
}

suspend fun <T> withIo(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block = block)

/** launch */
fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context) {
    // runCatching catches every Throwable from block, so a failure never reaches the parent scope
    // and the returned Job completes normally either way.
    runCatching {
        block()
    }.onFailure { e ->
        // cancellation is swallowed, not reported to onError
        if (e !is CancellationException) {
            onError?.invoke(this, e)
        }
    }
}

fun CoroutineScope.launchCatchLazy(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit

): LaunchCatchLazy {
    return LaunchCatchLazy(this, context, block)
}
