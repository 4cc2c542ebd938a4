/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value to it. Equality and hash
 * code follow the wrapped function, so two wrappers of one function count as the same observer in
 * equality-based lookups.
 */
package com.quavoro.question.ui.questiondetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class QuestionDetailObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
