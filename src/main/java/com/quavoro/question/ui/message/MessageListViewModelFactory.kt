/*
 * Lets ViewModelProvider build a MessageListViewModel with a qaType passed to its constructor.
 */
package com.quavoro.question.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MessageListViewModelFactory(private val qaType: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this cast holds only when MessageListViewModel is the class
        // requested.
        return MessageListViewModel(qaType) as T
    }
}
