/*
 * Runs the same opening steps as the area click (lock the list, prepare the filter, await layout,
 * show the filter view), then always shows the filter dialog.
 */
package com.quavoro.job.ui.oversea

import androidx.core.view.isVisible
import com.quavoro.ktutils.view.awaitLayout

internal class FilterClickHandler(private val fragment: OverseaFragment) {

    suspend operator fun invoke() {
        fragment.binding.recommends.blockUserMove = true
        fragment.prepareFilter()
        fragment.binding.recommends.awaitLayout()
        fragment.binding.filter.filterView.isVisible = true
        fragment.filterDialog.show()
    }
}
