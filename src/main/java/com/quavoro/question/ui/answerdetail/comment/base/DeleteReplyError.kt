/*
 * Reports a failed reply deletion with an error toast and leaves list state untouched.
 */
package com.quavoro.question.ui.answerdetail.comment.base

suspend fun CommentOpVM.deleteReplyError(e: Throwable) {
    showErrorToast(e)
}
