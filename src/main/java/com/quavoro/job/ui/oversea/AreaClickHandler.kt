/*
 * Opens the area filter: locks the recommends list, prepares the filter and waits for layout
 * before showing the filter view.
 */
package com.quavoro.job.ui.oversea

import androidx.core.view.isVisible
import com.quavoro.ktutils.view.awaitLayout

internal class AreaClickHandler(private val fragment: OverseaFragment) {

    suspend operator fun invoke() {
        fragment.binding.recommends.blockUserMove = true
        fragment.prepareFilter()
        fragment.binding.recommends.awaitLayout()
        fragment.binding.filter.filterView.isVisible = true
        // With an empty or "全国" area, results are reset and the list is unlocked; otherwise the
        // lock stays on while the picker shows.
        if (fragment.viewModel.area.isEmpty() || fragment.viewModel.area == "全国") {
            fragment.resetFilterResults()
            fragment.binding.recommends.blockUserMove = false
        } else {
            fragment.areaPicker.show()
        }
    }
}
