/*
 * Wraps a handler as a LiveData observer that forwards every value. Equality and hashing follow
 * the handler, so two wrappers of one handler match.
 */
package com.quavoro.question.ui.internquestion

import androidx.lifecycle.Observer

internal class InternQuestionObserver(
    private val function: InternQuestionActivityHandler
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is InternQuestionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
