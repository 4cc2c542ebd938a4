/*
 * Binds hire-notice rows. onCreate inflates the hire layout without attaching it to the parent,
 * because RecyclerView adds row views itself. onBind only sets the timestamp line.
 */
package com.quavoro.message.ui.chat.adapter.listener

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.message.databinding.MsgItemChatHireBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.HireMsg
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import java.util.Calendar

class HireMsgListener : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatModel<*>, MsgAdapter.HireMsgVH> {

    override fun onBind(holder: MsgAdapter.HireMsgVH, position: Int, item: ChatModel<*>?) {
        // The type check is on item.content, not on the item itself; a null item or other content
        // leaves the holder untouched.
        if (item != null && item.content is HireMsg) {
            holder.binding.timeText.visibility = if (item.showTime) View.VISIBLE else View.GONE
            // Multiplies timestamp by 1000 before formatting, so 1700000000 becomes 1700000000000,
            // and passes a Calendar set to the current moment; the text is set even when the line
            // is hidden.
            holder.binding.timeText.text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MsgAdapter.HireMsgVH {
        return MsgAdapter.HireMsgVH(
            MsgItemChatHireBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
}
