/*
 * Wraps a nullable-value lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function.
 */
package com.quavoro.message.ui.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(t: T?) = function(t)

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter exposing the same delegate, whatever
        // its concrete class.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
