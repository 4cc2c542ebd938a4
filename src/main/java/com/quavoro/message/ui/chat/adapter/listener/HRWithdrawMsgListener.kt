/*
 * Binds the row shown when an HR user withdraws a message: onCreate inflates the withdraw layout
 * into an HRWithdrawMsgVH, and onBind writes the withdraw notice and an optional sensitive-content
 * tip.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.message.databinding.MsgItemChatUserWithdrawBinding
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.HRWithdrawMsg
import com.quavoro.message.ui.chat.adapter.MsgAdapter

class HRWithdrawMsgListener : BaseMultiItemAdapter.OnMultiItem<ChatModel<*>, MsgAdapter.HRWithdrawMsgVH>() {

    override fun onBind(holder: MsgAdapter.HRWithdrawMsgVH, position: Int, item: ChatModel<*>?) {
        // Items that are not HRWithdrawMsg are skipped, so the holder keeps its previous text.
        if (item is HRWithdrawMsg) {

            holder.binding.firstButton.text = item.hrUserName + " 撤回了一条消息"

            // The tip button is hidden for both null and empty tips, e.g. "" gives GONE; its text
            // is assigned either way.
            holder.binding.secondButton.visibility = if (item.sensitiveTips.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.binding.secondButton.text = item.sensitiveTips
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MsgAdapter.HRWithdrawMsgVH {
        return MsgAdapter.HRWithdrawMsgVH(
            MsgItemChatUserWithdrawBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
