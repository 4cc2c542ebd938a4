/*
 * Adapts a plain Kotlin function into a LiveData Observer, passing every onChanged value straight
 * to it and exposing it as the function delegate.
 */
package com.quavoro.job.ui.company.v2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverLambdaAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter is compared here, not only instances
        // of this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
