/*
 * Toasts a failed comment post, reports false to any callback, then clears commentJob.
 */
package com.quavoro.community.ui.letterdetail.fragment

suspend fun handlePostCommentError(viewModel: LetterDetailFragmentVM, error: Throwable, callback: ((Boolean) -> Unit)?) {
    viewModel.showErrorToast(throwable = error)
    callback?.invoke(false)
    viewModel.commentJob = null
}
