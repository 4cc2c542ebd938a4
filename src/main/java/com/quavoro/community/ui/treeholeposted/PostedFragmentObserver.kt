/*
 * Adapts a plain function into a LiveData observer that passes each value to it.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PostedFragmentObserver(private val function: Function1<Any?, kotlin.Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hashing follow the wrapped function, so two adapters of one function match as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) this.getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
