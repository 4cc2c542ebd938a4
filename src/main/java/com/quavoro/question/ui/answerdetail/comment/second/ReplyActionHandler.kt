/*
 * Sends a reply row action to the adapter's listener by op code: 2 starts a reply to this reply, 1
 * opens the given user, and any other op does nothing.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon

class ReplyActionHandler(
    val adapter: ReplyListAdapter,
) : (Int, ReplyCommon, String) -> Unit {
    override fun invoke(op: Int, reply: ReplyCommon, userUuid: String) {
        when (op) {
            2 -> adapter.listener.onReplyTo(
                commentId = reply.commentsId,
                nickName = reply.nickName,
                replyId = reply.id,
            )
            1 -> adapter.listener.onUserClick(
                userUuid,
            )

        }
    }
}
