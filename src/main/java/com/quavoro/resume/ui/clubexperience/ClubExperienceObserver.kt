/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to the wrapped
 * function. Equality and hashing both go through the wrapped function.
 */
package com.quavoro.resume.ui.clubexperience

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ClubExperienceObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can compare equal, not only this class,
        // provided its delegate equals ours.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
