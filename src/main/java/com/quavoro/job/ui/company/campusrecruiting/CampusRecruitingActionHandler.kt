/*
 * Handles clicks from the campus recruiting lists and picks one of two actions by the mode fixed
 * at construction. Mode 0 reads its arguments as a position and job data: it opens the position
 * details page and logs two analytics events. Any other mode reads them as a tab index and a city
 * name. Both arguments are cast without checks, so a wrong type throws ClassCastException.
 */
package com.quavoro.job.ui.company.campusrecruiting

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.ui.position.PositionInfoActivity

/**
 * 校招action处理器
 */
internal class CampusRecruitingActionHandler(
    private val fragment: CampusRecruitingFragment,
    private val mode: Int,
) : Function3<View, Any?, Any?, Unit> {

    override fun invoke(view: View, p1: Any?, p2: Any?) {
        when (mode) {
            0 -> onJobItemClick(p1 as Int, p2 as CompanyCampusJob.Data)
            else -> onTabSelect(p1 as Int, p2 as String)
        }
    }

    private fun onJobItemClick(position: Int, data: CompanyCampusJob.Data) {
        PositionInfoActivity.startWithDefaults(
            fragment.requireContext(),
            60,
            data.uuid,
            null
        )
        fragment.daPage.addEvent("Co_details", "sxs_1000206", fragment.source)
        DAHelper.addEvent(
            "gsxqy", "click", "sxs_1000075", data.uuid, extValue = "gszy"
        )
    }

    private fun onTabSelect(tabIndex: Int, cityName: String) {
        // Selecting the tab that is already selected does nothing. Otherwise the handler stores
        // the new tab, updates the count and selection in the header, and refreshes the job list.
        if (fragment.viewModel.selectedTab != tabIndex) {
            fragment.viewModel.selectedTab = tabIndex
            fragment.titleAdapter?.run {
                // The count falls back to 0 while totalCount holds no value yet.
                jobCount = fragment.viewModel.totalCount.value ?: 0
                selectedCityIndex = tabIndex
                notifyItemChanged(0)
            }
            fragment.jobAdapter.refresh()
        }
    }
}
