/*
 * Runs as a suspend action on a coroutine scope when the area control is tapped: it locks the
 * recommends list against user drags, scrolls to it and waits for the scroll to stop, then either
 * opens the city chooser or shows the area filter popup.
 */
package com.quavoro.job.ui.campus

import android.view.View
import com.quavoro.ktutils.view.awaitScrollIdle
import com.quavoro.student.baselibrary.service.AppService
import kotlinx.coroutines.CoroutineScope

class AreaClickAction(private val fragment: CampusRecruitmentFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recommends = fragment.binding.recommends
        recommends.setBlockUserMove(true)
        fragment.scrollToRecommends()
        // Suspends until the scroll started above settles, so the filter view and popup appear on
        // a still list.
        fragment.binding.recommends.awaitScrollIdle()
        fragment.binding.filterLayout.filterView.visibility = View.VISIBLE
        // Without a concrete city, let the user pick one first
        if (fragment.viewModel.currentCity.isEmpty() ||
            fragment.viewModel.currentCity == "全国"
        ) {
            // If appService is null, nothing is launched, but the list is still unblocked on the
            // next line.
            fragment.appService?.let { fragment.cityChooseLauncher.launch(it.getSingleChooseCityIntent(fragment.requireContext())) }
            fragment.binding.recommends.setBlockUserMove(false)
        } else {
            // This branch leaves the list blocked from user drags.
            fragment.areaFilterPopupView.show()
        }
    }
}
