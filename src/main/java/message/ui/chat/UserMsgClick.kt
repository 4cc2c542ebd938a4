/*
 * Resend and failure handlers for chat messages; each casts the message to UserMsg and passes its
 * msgId to a listener callback.
 */
package message.ui.chat

import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.UserMsg
import com.quavoro.message.ui.chat.adapter.listener.UserMsgListener

fun UserMsgListener.handleResend(msg: ChatModel) {
    val msg = msg as UserMsg
    // A null content throws here, before the resend callback runs.
    resendCallback(msg.content!!, msg.msgId)
}

fun UserMsgListener.handleFailed(msg: ChatModel) {
    val msg = msg as UserMsg
    sendFailedCallback(msg.timestamp, msg.msgId)
}
