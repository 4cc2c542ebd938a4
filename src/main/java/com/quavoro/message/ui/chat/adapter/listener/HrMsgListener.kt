/*
 * Binds rows for HrMsg items. onCreate inflates the left-aligned text layout into an HrMsgVH.
 * onBind loads the avatar asynchronously with Coil, then fills the time, name and tip views from
 * the item. The avatar comes from the view model's current msgChat value rather than from the
 * item, so every such row shows the same logo as that value holds at bind time.
 */
package com.quavoro.message.ui.chat.adapter.listener

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.message.databinding.MsgItemChatLeftTextBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.HrMsg
import com.quavoro.message.ui.chat.MsgChatViewModelViewModel
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import java.util.Calendar

class HrMsgListener(val viewModel: MsgChatViewModelViewModel): BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatModel<*>, MsgAdapter.HrMsgVH> {
    override fun onBind(holder: MsgAdapter.HrMsgVH, position: Int, item: ChatModel<*>?) {
        if (item is HrMsg) {
            holder.binding.avatarImage.let {
                // A null msgChat value passes a null logoUrl to buildOssUrl; missing layoutParams
                // give 0 for width and height.
                val chatModel = viewModel.msgChat.value
                val imageLoader = it.context.imageLoader
                val request = ImageRequest.Builder(it.context)
                    .data(
                        buildOssUrl(
                            it.layoutParams?.width ?: 0,
                            it.layoutParams?.height ?: 0,
                            chatModel?.logoUrl
                        )
                    )
                    .target(it)
                    .build()
                // enqueue returns at once; the image is delivered later into the target view.
                imageLoader.enqueue(request)
            }
            holder.binding.timeText.visibility = if (item.showTime) View.VISIBLE else View.GONE
            holder.binding.timeText.text =
                (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
            // content is cast, so it must be a CharSequence at run time or the bind throws
            // ClassCastException.
            holder.binding.nameText.text = item.content as CharSequence
            // Null or empty sensitiveTips hides contentText; its text is assigned either way.
            holder.binding.contentText.visibility =
                if (item.sensitiveTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.binding.contentText.text = item.sensitiveTips
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MsgAdapter.HrMsgVH {
        return MsgAdapter.HrMsgVH(
            MsgItemChatLeftTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }
}
