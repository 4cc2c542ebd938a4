/*
 * Holds the homepage tag constant and a wrapper that adapts a Kotlin function into a lifecycle
 * Observer.
 */
package com.quavoro.activity.tabone

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object TabOneConstants {
    const val HOMEPAGE_TAG = "Homepage"

    internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Wrappers holding the same function delegate compare equal, and hashCode hashes that
         * delegate, so equal wrappers agree.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
