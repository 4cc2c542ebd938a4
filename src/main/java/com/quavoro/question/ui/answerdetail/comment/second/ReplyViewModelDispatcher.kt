/*
 * Writes one callback value into the ReplyViewModel field picked by mode: 0 top comment, 1 top
 * reply, 2 reply total, 3 add position, 4 deleted id, and any other mode loading state. Each mode
 * casts to a fixed type, so an argument of another type throws ClassCastException.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon

class ReplyViewModelDispatcher(
    val model: ReplyViewModel,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        when (mode) {
            0 -> {
                val topComment = first as CommentModel
                model.topComment.value = topComment
            }
            1 -> {
                val topComment = first as ReplyCommon
                model.topReply.value = topComment
            }
            2 -> {
                val replyCount = first as Int
                model.replyTotal.value = replyCount
            }
            3 -> {
                val commentsId = first as Int
                model.addPosition.value = commentsId
            }
            4 -> {
                val commentsId = first as Long
                // Deletions of any other id leave replyDeleted unchanged.
                if (commentsId == model.replyId) {
                    model.replyDeleted.value = true
                }
            }
            else -> {
                val isFirst = first as Int
                model.loadingState.value = isFirst
            }
        }
    }
}
