/*
 * Reports a failed comment deletion with an error toast and leaves list state untouched.
 */
package com.quavoro.question.ui.answerdetail.comment.base

suspend fun CommentOpVM.deleteCommentError(e: Throwable) {
    showErrorToast(e)
}
