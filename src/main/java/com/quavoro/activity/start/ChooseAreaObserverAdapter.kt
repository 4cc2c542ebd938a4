/*
 * Turns a plain function into a LiveData Observer that passes each change on to it; equality and
 * hash follow the wrapped function, so two adapters around one function are equal.
 */
package com.quavoro.activity.start

import androidx.lifecycle.Observer

internal class ChooseAreaObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        if (other is ChooseAreaObserverAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = function.hashCode()
}
