package com.quavoro.message.ui.chat

import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.markDifferentDay

/**
 * A message pushed over the socket joins the end of the chat: its time label is decided against
 * the message before it, and the list follows it down when the last message was in view.
 */
class ChatStateCollector(private val activity: MsgChatActivity) : suspend (ChatModel<*>?) -> Unit {
    override suspend fun invoke(model: ChatModel<*>?) {
        model ?: return
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.adapter as com.chad.library.adapter4.BaseQuickAdapter<ChatModel<*>, *>
        val atBottom = activity.isLastItemVisible()
        adapter.items.lastOrNull()?.let { model.markDifferentDay(it) }
        adapter.add(model)
        activity.viewModel.updateTipText(model)
        if (atBottom) activity.smoothScrollToBottom()
    }
}

/** A failure while showing a pushed message ends that flow without closing the screen. */
class ChatStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
