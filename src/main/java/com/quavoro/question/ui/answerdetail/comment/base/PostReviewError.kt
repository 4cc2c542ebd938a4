/*
 * Shows the error and marks the post as failed, including when the content was blank.
 */
package com.quavoro.question.ui.answerdetail.comment.base

suspend fun CommentOpVM.postReviewError(e: Throwable) {
    showErrorToast(e)
    postStatus.value = false
}
