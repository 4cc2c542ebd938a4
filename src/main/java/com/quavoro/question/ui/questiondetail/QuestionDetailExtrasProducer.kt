/*
 * Implements the () -> CreationExtras function type; invoking it throws NullPointerException
 * rather than returning extras.
 */
package com.quavoro.question.ui.questiondetail

import androidx.lifecycle.viewmodel.CreationExtras

class QuestionDetailExtrasProducer : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        throw NullPointerException()
    }
}
