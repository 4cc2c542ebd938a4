/*
 * On a filter tap, locks the recommends list against user drags, scrolls to it, waits for the
 * scroll to stop, then shows the intern filter popup.
 */
package com.quavoro.job.ui.campus

import com.quavoro.ktutils.view.awaitScrollIdle
import kotlinx.coroutines.CoroutineScope

class FilterClickAction(private val fragment: CampusRecruitmentFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.recommends.setBlockUserMove(true)
        fragment.scrollToRecommends()
        fragment.binding.recommends.awaitScrollIdle()
        fragment.internFilterPopupView.show()
    }
}
