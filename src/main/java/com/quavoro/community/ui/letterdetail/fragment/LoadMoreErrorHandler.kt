/*
 * Reports the error as a toast through the view model's showErrorToast.
 */
package com.quavoro.community.ui.letterdetail.fragment

suspend fun handleLoadMoreError(viewModel: LetterDetailFragmentVM, error: Throwable) {
    viewModel.showErrorToast(throwable = error)
}
