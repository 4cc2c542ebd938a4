/*
 * Binds an invite-to-answer message row. The avatar is loaded at its layout-param size. The view
 * named `timeText` shows the HR nickname, `contentText` shows the formatted latest time, and
 * `titleText` shows the title. The view named `nameText` shows the unread count and is visible
 * only when that count is positive.
 */
package com.quavoro.message.ui.home.adapter

import com.quavoro.message.formatMessageTime
import java.util.Calendar
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemQaInviteAnswerBinding
import com.quavoro.message.model.MessageWrapped

//问答邀请回答消息的列表项
@SuppressLint("SetTextI18n")
class InviteAnswerVH private constructor(val binding: MsgItemQaInviteAnswerBinding) :
    RecyclerView.ViewHolder(binding.root), IMessageHolder {
    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    constructor(parent: ViewGroup) : this(MsgItemQaInviteAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(message: MessageWrapped) {
        binding.run {
            val item = message.message
            val imageW = avatar.layoutParams?.width ?: 0
            val imageH = avatar.layoutParams?.height ?: 0
            avatar.context.imageLoader.enqueue(
                ImageRequest.Builder(avatar.context).data(buildOssUrl(imageW, imageH, item.logo)).target(avatar).build()
            )
            timeText.text = item.hrNickName
            // The time is formatted against the current moment of binding, so relative output is
            // only refreshed when the row is bound again.
            contentText.text = item.latestTime.formatMessageTime(Calendar.getInstance())
            // The count text is still set when hidden. A zero or negative count just makes the
            // view invisible to the user.
            nameText.isVisible = item.unreadNum > 0
            titleText.text = item.title
            nameText.text = item.unreadNum.toString()
        }
    }

    companion object {
        /**
         * The layout resource id serves as this holder's view type.
         */
        const val viewType = R.layout.msg_item_qa_invite_answer
    }
}
