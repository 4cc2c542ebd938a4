/*
 * Holds a jump target's comment and reply ids and supplies empty-result callbacks shaped like the
 * mediator's emptyPageCallback and replyEmptyCallback; either callback notifies emptyListener and
 * then calls reset.
 */
package com.quavoro.community.ui.letterdetail.fragment.source


/**
 * 跳转指定评论或回复的查找器
 */
class TargetCommentFinder(
    var targetCommentId: Long, var targetReplyId: Long,
    val mediator: LetterRemoteMediator, val emptyListener: () -> Unit,
    val callback: (Int) -> Unit
) {

    var commentPage = 0

    var commentEnd = false

    var replyPage = 0

    var replyEnd = false

    val loadReplyNextPageEmpty: ((commentId: Long) -> Unit) = {
        if (targetCommentId == it) {
            emptyListener.invoke()
            reset()
        }
    }

    val loadCommentNextPageEmpty: (() -> Unit) = {
        emptyListener.invoke()
        reset()
    }

    fun reset() {
        targetCommentId = 0L
        targetReplyId = 0L
        commentPage = 0
        commentEnd = false
        replyPage = 0
        replyEnd = false
    }

    /**
     * Loads the first replies of the comment looked for, so that its target reply can be found.
     */
    suspend fun getReplyList(isOwner: Boolean, isFirst: Boolean) {
        // After reset zeroes both ids, this call does nothing.
        if (targetCommentId > 0 && targetReplyId > 0) mediator.getReplyList(targetCommentId, isFirst)
    }

    companion object
}
