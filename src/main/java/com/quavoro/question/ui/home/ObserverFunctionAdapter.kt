/*
 * Wraps a Kotlin function as a LiveData Observer that forwards every value to it. Equality and
 * hash code come from the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.quavoro.question.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T : Any>(
    private val function : (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
