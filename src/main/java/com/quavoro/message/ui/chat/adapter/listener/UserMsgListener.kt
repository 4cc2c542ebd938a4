/*
 * Binds the user's own outgoing text messages: the avatar, an optional time, the content, and a
 * status icon for sending or failed sends. The full onBind sets everything. The payload onBind
 * updates only the status icon and the time when the adapter notifies with a UserMsgState payload.
 * A failed icon calls resendCallback. A long press on the text can offer a recall entry, which
 * calls sendFailedCallback.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil3.load
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemChatRightTextBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.UserMsg
import com.quavoro.message.model.UserMsgState
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.quavoro.message.ui.chat.ChatMessageAction
import com.quavoro.message.ui.chat.isRecallable
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup
import com.quavoro.message.ui.chat.adapter.MsgAdapter.UserMsgVH
import java.util.Calendar

/**
 * 用户消息渲染
 */
class UserMsgListener(
    val resendCallback: ChatMessageAction,
    val sendFailedCallback: ChatMessageAction) : OnMultiItemAdapterListener<ChatModel<*>, UserMsgVH> {

    override fun onBind(holder: UserMsgVH, position: Int, item: ChatModel<*>?): Unit = with(holder.binding) {
        when (item) {
            is UserMsg -> {
                avatar.run {
                    // The avatar URL is sized from the view's layout params, and both dimensions
                    // fall back to 0 when there are no params.
                    load(buildOssUrl(layoutParams?.width ?: 0, layoutParams?.height ?: 0, item.userAvatar))
                }
                with(timeText) {
                    visibility = if (item.showTime) View.VISIBLE else View.GONE
                    text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
                }
                contentText.text = item.content
                bubbleImage.apply {
                    // The icon shows for every state except SEND, and only SENDING and FAILED set
                    // an image.
                    visibility = if (item.sendState != UserMsgState.USER_MSG_STATE_SEND) View.VISIBLE else View.GONE
                    when (item.sendState) {
                        UserMsgState.USER_MSG_STATE_SENDING -> setImageResource(R.drawable.im_message_sending)
                        UserMsgState.USER_MSG_STATE_FAILED -> {
                            setImageResource(R.drawable.imchat_message_send_failure_icon)
                            // A null content is resent as an empty string, together with the
                            // message id.
                            onClick { resendCallback(item.content ?: "", item.msgId) }
                        }
                        else -> {}
                    }
                    // Set after onClick so that only a failed message's icon stays tappable; a
                    // recycled view that once held a failed message is disabled here.
                    isClickable = item.sendState == UserMsgState.USER_MSG_STATE_FAILED
                }
                // The long press is always consumed, even when showContextMenu shows nothing.
                contentText.setOnLongClickListener {
                    showContextMenu(it, item)
                    true
                }
            }
        }
    }

    /**
     * The branches are tested in the order SEND, FAILED, SENDING, so the first matching state in
     * the payload list wins. If no state matches, the row is left as it is.
     */
    override fun onBind(holder: UserMsgVH, position: Int, item: ChatModel<*>?, payloads: List<Any>): Unit = with(holder.binding) {
        when (item) {
            is UserMsg -> {
                when {
                    payloads.contains(UserMsgState.USER_MSG_STATE_SEND) -> {
                        bubbleImage.visibility = View.GONE
                        timeText.run {
                            visibility = if (item.showTime) View.VISIBLE else View.GONE
                            text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
                        }
                    }
                    payloads.contains(UserMsgState.USER_MSG_STATE_FAILED) -> {
                        bubbleImage.visibility = View.VISIBLE
                        bubbleImage.apply {
                            setImageResource(R.drawable.imchat_message_send_failure_icon)
                            onClick { resendCallback(item.content ?: "", item.msgId) }
                        }
                    }
                    // isClickable is turned off so a resend listener left over from a failed state
                    // cannot fire while the message is sending.
                    payloads.contains(UserMsgState.USER_MSG_STATE_SENDING) -> {
                        bubbleImage.visibility = View.VISIBLE
                        bubbleImage.apply {
                            setImageResource(R.drawable.im_message_sending)
                            isClickable = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): UserMsgVH {
        return UserMsgVH(MsgItemChatRightTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /** A message still within its recall window offers "撤回" above it; confirming recalls it ([sendFailedCallback]). */
    private fun showContextMenu(view: View, userMsg: UserMsg): Boolean {
        // Returns without a popup once the message's timestamp is no longer recallable.
        if (!userMsg.timestamp.isRecallable()) return false
        val popup = OptionMenuAttachPopup(view.context)
        // The popup's first option is hidden, so only the entry set below remains.
        popup.binding.firstOption.visibility = View.GONE
        popup.setItem("撤回", true) {
            it.dismiss()
            // The callback receives the timestamp and the message id, not the content.
            sendFailedCallback(userMsg.timestamp, userMsg.msgId)
        }
        // The popup is anchored above the pressed view.
        XPopup.Builder(view.context).atView(view).popupPosition(PopupPosition.Top).asCustom(popup).show()
        return true
    }

}
