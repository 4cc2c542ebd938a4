package com.quavoro.message.ui.chat

import com.quavoro.ktutils.core.OnSoftInputChangedListener

/** Below API 30 the keyboard's height changes are reported here; the chat keeps its last message in view. */
class ChatActivityListener(private val activity: MsgChatActivity) : OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        activity.scrollToBottom()
    }
}
