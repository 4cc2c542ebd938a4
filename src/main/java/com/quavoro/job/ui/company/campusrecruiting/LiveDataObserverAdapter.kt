/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each change to the function.
 * Equality and hashing follow the wrapped function, so any code comparing observers with equals
 * treats two adapters of one function as the same.
 */
package com.quavoro.job.ui.company.campusrecruiting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: T) { function(t) }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
