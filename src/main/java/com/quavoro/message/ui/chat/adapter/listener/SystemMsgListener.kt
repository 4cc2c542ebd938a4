/*
 * Binds system-notice rows: the title shows the message content, and the time line appears only
 * when showTime is set. Items that are not SystemMsg are skipped, so a recycled view keeps
 * whatever it showed before.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.quavoro.message.databinding.MsgItemChatSystemBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.SystemMsg
import com.quavoro.message.ui.chat.adapter.MsgAdapter.SystemMsgVH
import java.util.Calendar

/**
 * 系统消息渲染
 */
class SystemMsgListener : OnMultiItemAdapterListener<ChatModel<*>, SystemMsgVH> {
    override fun onBind(holder: SystemMsgVH, position: Int, item: ChatModel<*>?): Unit = with(holder.binding) {
        when (item) {
            is SystemMsg -> {
                // The time text is still computed and set when it is hidden.
                contentText.visibility = if (item.showTime) View.VISIBLE else View.GONE
                // The timestamp is multiplied by 1000 before formatting against the current
                // calendar, so 1700000000 becomes 1700000000000.
                contentText.text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
                titleText.text = item.content
            }
        }
    }
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SystemMsgVH {
        return SystemMsgVH(MsgItemChatSystemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
