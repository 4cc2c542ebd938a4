/*
 * Binds résumé chat cards: onBind shows the chat user's avatar from the view model, plus a name
 * line and an online/offline marker from the ResumeMsg content, and routes taps to the activity
 * callback. The other lifecycle callbacks keep no state.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemChatResumeBinding
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.ResumeMsg
import com.quavoro.message.ui.chat.ChatActivityCallback
import com.quavoro.message.ui.chat.MsgChatViewModelViewModel
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.question.ui.widget.ResumeMsgLongClickListener

class ResumeMsgListener(
    private val viewModel: MsgChatViewModelViewModel,
    val chatCallback: ChatActivityCallback?
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatModel<*>, MsgAdapter.ResumeMsgVH> {

    /**
     * Rows that are null or not a ResumeMsg are left unchanged.
     */
    override fun onBind(holder: MsgAdapter.ResumeMsgVH, position: Int, item: ChatModel<*>?) {
        item ?: return
        if (item !is ResumeMsg) return
        holder.binding.apply {
            avatarImage.apply {
                val userAvatar = viewModel.msgChat.value?.userAvatar
                val imageLoader = SingletonImageLoader.get(context)
                // The source is the chat-level userAvatar, so every résumé row in one chat shows
                // the same picture; size hints fall back to 0 when there are no layout params.
                val request = ImageRequest.Builder(context)
                    .data(
                        buildOssUrl(
                            layoutParams?.width ?: 0,
                            layoutParams?.height ?: 0,
                            userAvatar
                        )
                    )
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }

            nameText.apply {
                // joinToString writes a null part as "null", so uname "A" with iname null gives
                // "A_null".
                text = listOf(
                    item.content?.uname,
                    "_",
                    item.content?.iname
                ).joinToString("")
                // Only stype "online" gets the online drawable on the left; any other value, or
                // null content, gets the offline one.
                setCompoundDrawablesWithIntrinsicBounds(
                    if (item.content?.stype == "online") R.drawable.message_online_left else R.drawable.message_offline_left,
                    0,
                    0,
                    0
                )
            }

            // Both listeners are replaced on each bind, so a recycled holder does not keep an
            // earlier row's handlers.
            root.onClick {
                chatCallback?.viewResume()
            }
            // The long-click handler is built with this listener instance, not with the holder or
            // the item.
            root.setOnLongClickListener(ResumeMsgLongClickListener(this@ResumeMsgListener))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

    }

    /**
     * Returning false lets RecyclerView drop a holder it failed to recycle.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }

    override fun onBind(
        holder: MsgAdapter.ResumeMsgVH,
        position: Int,
        item: ChatModel<*>?,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MsgAdapter.ResumeMsgVH {
        return MsgAdapter.ResumeMsgVH(
            MsgItemChatResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
