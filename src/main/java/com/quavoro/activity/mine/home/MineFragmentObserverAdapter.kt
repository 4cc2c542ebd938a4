/*
 * Adapts a plain lambda into a LiveData Observer whose identity is the wrapped function.
 */
package com.quavoro.activity.mine.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MineFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters around the same lambda compare equal, so removing or re-adding an observer
     * matches by function rather than by wrapper instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*> get() = function

    /**
     * Kept consistent with equals by hashing the same function.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
