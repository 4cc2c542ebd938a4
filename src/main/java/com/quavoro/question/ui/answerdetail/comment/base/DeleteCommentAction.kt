/*
 * Deletes a top-level comment on the server, then tells the shared CommentDataVM to drop it and
 * adjust its counts.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.api.questionApi
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

suspend fun CommentOpVM.deleteCommentAction(
    commentId: Long,
    depth: Int
) {
    questionApi.deleteComment(commentId)
    // this.commentId is the VM's thread id, while the bare commentId is the deleted item's id
    // passed in by the caller.
    commentData.addedAnswerId.value = this.commentId
    commentData.updatePraiseCount(this.commentId, false, depth)
    commentData.deleteItem.value = CommentDataVM.DeleteItemInfo(this.commentId, 5, commentId, 0, 0, depth)
    showToast("已删除")
}
