/*
 * Runs the same sequence as the area tap (lock the recommends list, scroll to it, suspend until
 * idle, show the filter bar), then opens the intern filter popup.
 */
package com.quavoro.job.ui.intern

import android.view.View
import com.quavoro.ktutils.view.awaitIdle

class FilterClickHandler(
    private val fragment: InternFragment
) {
    suspend fun handle() {
        fragment.fragmentBinding.recommends.blockUserMove = true
        fragment.scrollToRecommends()
        fragment.fragmentBinding.recommends.awaitIdle()
        fragment.fragmentBinding.filterBar.filterView
            .setVisibility(View.VISIBLE)
        fragment.interFilterPopupView.show()
    }
}
