/*
 * A ReplyCommon with empty and zero values except for id and commentsId.
 */
package com.quavoro.question.ui.answerdetail.comment.base

data class ShowMoreReplyModel(
    override val id: Long,
    override val commentsId: Long
): ReplyCommon(id, "", "", "", "", false, false, 0, "", commentsId, "", 0, false, false)
