/*
 * A suspending wrapper that only calls the view model's hideProgress.
 */
package com.quavoro.community.ui.letterdetail.fragment

internal suspend fun LetterDetailFragmentVM.hideProgressTask() {
    hideProgress()
}
