/*
 * Builds one of two lazily created chat-screen objects, chosen by index. Index 1 gives the
 * multi-type message adapter: a row listener is registered for each type number 1 to 12, and
 * ChatItemTypeListener picks the number for every message. Any other index gives a
 * QuickAdapterHelper that wraps activity.adapter with ChatLeadingListener as its leading
 * load-state adapter, so activity.adapter must be readable when that branch runs.
 */
package com.quavoro.message.ui.chat

import com.chad.library.adapter4.QuickAdapterHelper
import com.quavoro.message.ui.chat.adapter.ChatItemTypeListener
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.message.ui.chat.adapter.listener.HRWithdrawMsgListener
import com.quavoro.message.ui.chat.adapter.listener.HireMsgListener
import com.quavoro.message.ui.chat.adapter.listener.HrMsgListener
import com.quavoro.message.ui.chat.adapter.listener.InterviewMsgListener
import com.quavoro.message.ui.chat.adapter.listener.InviteMsgListener
import com.quavoro.message.ui.chat.adapter.listener.ResumeMsgListener
import com.quavoro.message.ui.chat.adapter.listener.SysInviteSwitchMsgListener
import com.quavoro.message.ui.chat.adapter.listener.SystemMsgListener
import com.quavoro.message.ui.chat.adapter.listener.UnknownMsgListener
import com.quavoro.message.ui.chat.adapter.listener.UserMsgListener
import com.quavoro.message.ui.chat.adapter.listener.UserWithdrawMsgListener
import com.quavoro.message.ui.chat.adapter.listener.WritingMsgListener

/**
 * The chat screen's lazy parts: [index] 1 is the message adapter, one listener per row type of
 * [ChatItemTypeListener]; anything else is the helper that puts the "earlier messages" loader
 * above it ([ChatLeadingListener]).
 */
class ChatLazyInitializer(private val activity: MsgChatActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        1 -> MsgAdapter().apply {
            val viewModel = activity.viewModel
            // One callback with kind 5 is shared by the resume and invitation rows. When used as a
            // dialog action, it asks the view model to operate on the interview with 5.
            val callback = ChatActivityCallback(activity, 5)
            // These type numbers must match the values that ChatItemTypeListener returns, since
            // the adapter picks the listener by that number.
            addItemType(1, SysInviteSwitchMsgListener())
            addItemType(2, SystemMsgListener())
            addItemType(3, UnknownMsgListener())
            addItemType(4, HrMsgListener(viewModel))
            addItemType(5, HireMsgListener())
            // Own text rows receive two actions on the activity, one for images and one for
            // recall.
            addItemType(
                6, UserMsgListener(
                    ChatMessageAction(activity, ChatMessageAction.Index.IMAGE),
                    ChatMessageAction(activity, ChatMessageAction.Index.RECALL)
                )
            )
            addItemType(7, ResumeMsgListener(viewModel, callback))
            addItemType(8, InviteMsgListener(viewModel, callback))
            addItemType(9, WritingMsgListener(viewModel))
            addItemType(10, InterviewMsgListener(viewModel))
            // The row of an own recalled message gets a handler that appends to the input.
            addItemType(11, UserWithdrawMsgListener(MsgChatActionHandler(activity, MsgChatActionHandler.ACTION_APPEND_INPUT)))
            addItemType(12, HRWithdrawMsgListener())
            // Registered last, this listener decides each position's type from the message's type
            // and recall flag.
            onItemViewType(ChatItemTypeListener())
        }
        else -> QuickAdapterHelper.Builder(activity.adapter)
            .setLeadingLoadStateAdapter(ChatLeadingListener(activity))
            .build()
    }
}
