/*
 * Adapts a one-argument lambda into a LiveData observer that passes each emitted value to it.
 */
package com.quavoro.setting.ui.changepwd

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ChangePwdObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hashing both use the wrapped function, so two wrappers around the same lambda
     * compare as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override fun onChanged(value: Any?) {
        function(value)
    }
}
