/*
 * Implements the () -> ViewModelProvider.Factory function type; invoking it throws
 * NullPointerException rather than returning a factory.
 */
package com.quavoro.question.ui.questiondetail

import androidx.lifecycle.ViewModelProvider

class QuestionDetailFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
