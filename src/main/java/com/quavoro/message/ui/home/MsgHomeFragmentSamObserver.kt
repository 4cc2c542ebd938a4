/*
 * Forwards each LiveData value to the wrapped function. Equality and hash follow that function, so
 * two adapters over the same function compare equal.
 */
package com.quavoro.message.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

 class MsgHomeFragmentSamObserver(@JvmField val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
