package com.quavoro.message.ui.chat

import com.quavoro.message.db.MessageRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On opening a chat, the draft left in it (stored under the chat's id when the screen was left)
 * is read on the IO dispatcher and put back into the input. [MsgChatActivity.chatId] keeps the
 * restored text, so leaving without a change stores nothing new.
 */
class ChatInitViewAction(private val activity: MsgChatActivity) {
    suspend fun run() {
        val draft = MessageRoomDatabase.getInstance().messageDraftDao().getDraft(activity.draftText) ?: return
        withContext(Dispatchers.Main) {
            activity.chatId = draft.content
            activity.binding.inputEditText.setText(draft.content)
            activity.binding.inputEditText.setSelection(draft.content.length)
        }
    }
}

/**
 * Leaving the chat stores the input as its draft, keyed by the chat's id (the chat branch of
 * app.dispatch.DispatchRunnable, case 21): blank text removes the draft, text unchanged since
 * it was restored is not written again.
 */
class ChatDraftSaveTask(private val text: CharSequence?, private val activity: MsgChatActivity) : Runnable {
    override fun run() {
        try {
            val dao = MessageRoomDatabase.getInstance().messageDraftDao()
            if (text.isNullOrBlank()) {
                dao.deleteDraft(activity.draftText)
            } else if (activity.chatId != text.toString()) {
                dao.saveDraft(com.quavoro.message.model.MessageDraftModel(activity.draftText, text.toString(), System.currentTimeMillis()))
            }
        } catch (ignored: Exception) {
        }
    }
}
