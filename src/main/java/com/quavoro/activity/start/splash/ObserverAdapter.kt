/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it.
 */
package com.quavoro.activity.start.splash

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        // Equality and hash come from the wrapped function, so two adapters around the same
        // function compare equal.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
