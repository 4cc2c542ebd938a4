/*
 * Wraps a lambda as a LiveData Observer and passes each changed value straight to it.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.lifecycle.Observer

/**
 * Adapts a function to an [Observer].
 */
internal class LettersFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers are equal when they hold equal functions, and hashCode uses the same function
     * so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        val o = other
        return o is LettersFragmentObserver<*> && function == o.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
