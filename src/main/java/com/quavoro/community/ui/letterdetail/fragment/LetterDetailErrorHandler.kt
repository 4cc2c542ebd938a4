/*
 * Reports a failed detail load by posting the error's message, possibly null, to contentData.
 */
package com.quavoro.community.ui.letterdetail.fragment

fun handleLetterDetailError(viewModel: LetterDetailFragmentVM, error: Throwable) {
    viewModel.contentData.setValue(error.message)
}
