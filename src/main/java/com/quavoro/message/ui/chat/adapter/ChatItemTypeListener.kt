package com.quavoro.message.ui.chat.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.message.model.ChatModel

/**
 * The row type of a chat message, from its type and recall flag (the chat's branch of
 * app.chat.adapter.ChatItemTypeResolver): 1 invitation switch notice, 2 system, 4 HR text,
 * 5 hire, 6 own text, 7 resume, 8 position invitation, 9 written test, 10 interview, 11 own
 * recalled, 12 HR recalled, 3 anything else.
 */
class ChatItemTypeListener : BaseMultiItemAdapter.OnItemViewTypeListener<ChatModel<*>> {
    override fun onItemViewType(position: Int, list: List<ChatModel<*>>): Int {
        val item = list.getOrNull(position) ?: return 3
        return when {
            item.type == "sys" -> 2
            (item.type == "usr" && !item.isRecall) || item.type == "ubk" -> 6
            item.type == "com" && !item.isRecall -> 4
            item.type == "hire" -> 5
            item.type == "res" -> 7
            item.type == "invite" || item.type == "sys_invite" -> 8
            item.type == "wnty" -> 9
            item.type == "nty" -> 10
            item.type == "sys_invite_switch" -> 1
            item.isRecall && item.type == "usr" -> 11
            item.isRecall && item.type == "com" -> 12
            else -> 3
        }
    }
}
