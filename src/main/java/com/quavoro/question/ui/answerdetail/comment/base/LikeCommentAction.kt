/*
 * Toggles a like on the server: an already-liked target has its agree removed, any other target
 * gets one posted. Afterwards a PraiseInfo flagged true is published.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.api.questionApi
import com.quavoro.question.model.request.AgreeTargetRequest
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

suspend fun CommentOpVM.likeCommentAction(targetType: Int, targetId: Long, liked: Boolean, userId: Long) {
    // Type 5 is sent unchanged; every other type, for example 3, is sent as 6.
    val request = if (targetType != 5) {
        AgreeTargetRequest(targetId, 6)
    } else {
        AgreeTargetRequest(targetId, 5)
    }
    if (liked) {
        questionApi.deleteAgree(request)
    } else {
        questionApi.postAgree(request)
    }
    commentData.praiseItem.value =
        CommentDataVM.PraiseInfo(commentId, targetType, targetId, true, userId)
}
