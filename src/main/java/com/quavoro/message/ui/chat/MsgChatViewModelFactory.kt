/*
 * Creates a MsgChatViewModelViewModel seeded with the activity's current draftText and returns it
 * cast to the requested type.
 */
package com.quavoro.message.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MsgChatViewModelFactory(private val activity: MsgChatActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MsgChatViewModelViewModel(activity.draftText) as T
        }
}
