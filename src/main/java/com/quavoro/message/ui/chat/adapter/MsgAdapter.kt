/*
 * Holds the chat list's multi-type adapter over ChatModel items and a view holder for each kind of
 * message row. Each holder only exposes a generated view binding whose root is the row view. The
 * listener classes inflate that binding in onCreate, wrap it in the matching holder, and fill its
 * views in onBind. Some layouts back two holders: the system layout backs UnknownMsgVH and
 * SystemMsgVH, the left notification layout backs InterviewMsgVH and WritingMsgVH, and the
 * withdraw layout backs UserWithdrawMsgVH and HRWithdrawMsgVH.
 */
package com.quavoro.message.ui.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.message.databinding.MsgItemChatHireBinding
import com.quavoro.message.databinding.MsgItemChatLeftNotificationBinding
import com.quavoro.message.databinding.MsgItemChatLeftTextBinding
import com.quavoro.message.databinding.MsgItemChatPositionBinding
import com.quavoro.message.databinding.MsgItemChatResumeBinding
import com.quavoro.message.databinding.MsgItemChatRightTextBinding
import com.quavoro.message.databinding.MsgItemChatSystemBinding
import com.quavoro.message.databinding.MsgItemChatSystemInviteSwitchBinding
import com.quavoro.message.databinding.MsgItemChatUserWithdrawBinding
import com.quavoro.message.model.ChatModel

/**
 * The element type is ChatModel<*>, so one list can hold models with any content type.
 */
class MsgAdapter : BaseMultiItemAdapter<ChatModel<*>>() {

    companion object

    class UnknownMsgVH(val binding: MsgItemChatSystemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InviteMsgVH(val binding: MsgItemChatPositionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Mutable per-row slots that start null; nothing here sets or clears them, so a reused
         * holder keeps whatever the last bind stored.
         */
        var text: String? = null
        var chatModel: ChatModel<*>? = null
    }

    class UserMsgVH(val binding: MsgItemChatRightTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SystemMsgVH(val binding: MsgItemChatSystemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SysInviteSwitchMsgVH(val binding: MsgItemChatSystemInviteSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HireMsgVH(val binding: MsgItemChatHireBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ResumeMsgVH(val binding: MsgItemChatResumeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InterviewMsgVH(val binding: MsgItemChatLeftNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    class UserWithdrawMsgVH(val binding: MsgItemChatUserWithdrawBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HRWithdrawMsgVH(val binding: MsgItemChatUserWithdrawBinding) :
        RecyclerView.ViewHolder(binding.root)

    class WritingMsgVH(val binding: MsgItemChatLeftNotificationBinding)
        : RecyclerView.ViewHolder(binding.root)

     class HrMsgVH(val binding: MsgItemChatLeftTextBinding)
        : RecyclerView.ViewHolder(binding.root)
}
