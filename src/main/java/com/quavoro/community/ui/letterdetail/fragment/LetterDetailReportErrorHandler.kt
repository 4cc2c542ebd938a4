/*
 * Shows the error toast only, with no callback or commentJob.
 */
package com.quavoro.community.ui.letterdetail.fragment

suspend fun LetterDetailFragmentVM.handleReportError(error: Throwable) {
    showErrorToast(error)
}
