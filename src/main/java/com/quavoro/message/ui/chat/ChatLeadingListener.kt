/*
 * Answers a top-of-list load request by asking the view model for more messages, passing the
 * current item count, minus one when any InviteMsg item is present.
 */
package com.quavoro.message.ui.chat

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.quavoro.message.model.InviteMsg

class ChatLeadingListener(private val activity: MsgChatActivity) : LeadingLoadStateAdapter.OnLeadingListener {
    override fun onLoad() {
        val msgPtr = activity.adapter.items
            .firstOrNull { it is InviteMsg }?.let {
                activity.adapter.items.size - 1
            } ?: activity.adapter.items.size
        activity.viewModel.loadMsgList(pageNum = msgPtr)
    }
}
