/*
 * Wraps a ShowcaseActionHandler as a lifecycle Observer that hands each changed value to it;
 * equality and hash follow the wrapped handler, so two adapters over one handler count as the same
 * observer.
 */
package com.quavoro.resume.ui.showcase

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShowcaseObserverAdapter(private val function: ShowcaseActionHandler) : Observer<Any?>, FunctionAdapter{
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
