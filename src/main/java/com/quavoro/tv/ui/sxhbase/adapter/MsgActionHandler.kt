/*
 * Turns a click on a chat message into a callback event: a short click asks to reply to the
 * sender, and a long click passes on the message with its text. Messages with no sender are
 * ignored for both kinds of click.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.model.MeetingMsg
import kotlin.jvm.internal.Ref

class MsgActionHandler(
    private val msg: MeetingMsg,
    private val plainOnly: Boolean,
    private val bodyRef: Ref.ObjectRef<MsgChatVH.ChatMsgBody>,
    private val callback: (MeetingMsgAdapter.ClickObject) -> Unit,
    private val vh: MsgChatVH
) : (Boolean) -> Unit {

    override fun invoke(isLongClick: Boolean) {
        val user = msg.senderInfo ?: return
        if (!isLongClick) {
            // Replying to one's own message is not offered
            val uuid = StudentUserManagerService.getService()?.getUserInfo()?.uuid
            if (user.uid != uuid) {
                callback.invoke(MeetingMsgAdapter.ClickObject.Reply(user))
            }
            return
        }
        val text = bodyRef.element.atUserList
        // With an at-user list and plainOnly false, the text is taken from the reply quote that
        // appendReplyQuote builds. Otherwise the raw body text is used.
        val result = if (!plainOnly && !text.isNullOrEmpty()) {
            val sb = SpannableStringBuilder()
            MsgChatVH.appendReplyQuote(sb, user, callback, bodyRef.element)
            SpannedString(sb).toString()
        } else {
            bodyRef.element.text
        }
        callback.invoke(MeetingMsgAdapter.ClickObject.LongClicked(msg, result))
    }
}
