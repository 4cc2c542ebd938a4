/*
 * After a failed like, shows the error and publishes a PraiseInfo flagged false. Its arguments are
 * passed positionally in the order that likeComment supplies them.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

suspend fun CommentOpVM.likeCommentError(
    e: Throwable,
    targetType: Int,
    userId: Long,
    parentId: Long
) {
    showErrorToast(e)
    commentData.praiseItem.value =
        CommentDataVM.PraiseInfo(commentId, targetType, userId, false, parentId)
}
