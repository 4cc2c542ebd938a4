/*
 * Shows the error toast, tells the callback false, and clears commentJob.
 */
package com.quavoro.community.ui.letterdetail.fragment

suspend fun LetterDetailFragmentVM.handleReplyError(error: Throwable, callback: ((Boolean) -> Unit)?) {
    showErrorToast(error)
    callback?.invoke(false)
    commentJob = null
}
