/*
 * Adapts a lambda to a LiveData Observer whose equality follows the wrapped function, so two
 * adapters around the same lambda compare equal.
 */
package com.quavoro.resume.ui.editPersonalInfo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        return other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate to match equals, so equal adapters get the same hash.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
