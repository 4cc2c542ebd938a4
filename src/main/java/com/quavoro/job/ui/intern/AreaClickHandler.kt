/*
 * Locks the recommends list, scrolls to it and suspends until it is idle, then shows the filter
 * bar before opening either the city picker or the city filter popup.
 */
package com.quavoro.job.ui.intern

import android.view.View
import com.quavoro.ktutils.view.awaitIdle

class AreaClickHandler(
    private val fragment: InternFragment
) {
    suspend fun handle() {
        fragment.fragmentBinding.recommends.blockUserMove = true
        fragment.scrollToRecommends()
        fragment.fragmentBinding.recommends.awaitIdle()
        fragment.fragmentBinding.filterBar.filterView
            .setVisibility(View.VISIBLE)
        // Without a concrete city the city picker opens instead of the city filter popup
        if (fragment.viewModel.getCityName().length == 0 ||
            fragment.viewModel.getCityName() == "全国"
        ) {
            fragment.launchCityPicker()
            // Only this picker path clears the lock here; once the popup is shown the lock stays
            // set.
            fragment.fragmentBinding.recommends.blockUserMove = false
            return
        }
        fragment.cityFilterPopupView.show()
    }
}
