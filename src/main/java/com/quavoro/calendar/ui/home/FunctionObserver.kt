/*
 * Wraps a function as a LiveData Observer, handing it every changed value.
 */
package com.quavoro.calendar.ui.home

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (any: Any?) -> Unit): Observer<Any> {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
