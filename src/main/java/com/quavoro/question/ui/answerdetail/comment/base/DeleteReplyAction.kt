/*
 * Deletes a reply on the server, then publishes a DeleteItemInfo carrying the caller's type,
 * parent id and root id so observers can remove that reply.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.api.questionApi
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

suspend fun CommentOpVM.deleteReplyAction(
    commentId: Long,
    depth: Int,
    targetType: Int, 
    parentId: Long,
    rootId: Long
) {
    questionApi.deleteReply(commentId)
    // These updates run only after the API call returns; a thrown error skips every one of them.
    commentData.addedAnswerId.value = this.commentId
    commentData.updatePraiseCount(this.commentId, false, depth)
    commentData.deleteItem.value = CommentDataVM.DeleteItemInfo(
        this.commentId,
        targetType,
        commentId,
        parentId,
        rootId,
        depth
    )
    showToast("已删除")
}
