/*
 * Applies a picked area name to both area labels and the view model, clears the selected ids, and
 * refreshes the content list.
 */
package com.quavoro.job.ui.oversea

internal class AreaFilterUpdater(private val fragment: OverseaFragment) {

    suspend operator fun invoke(areaName: String) {
        // Empty names are ignored, so the current area stays as it is.
        if (areaName.isEmpty()) return
        fragment.areaTab.text.text = areaName
        // Activated for any name except "全国"; the filter label below copies this flag.
        fragment.areaTab.text.isActivated = areaName != "全国"
        fragment.binding.filter.areaText.text = areaName
        fragment.binding.filter.areaText.isActivated = fragment.areaTab.text.isActivated
        fragment.viewModel.setArea(areaName)
        fragment.viewModel.setSelectedIds(hashSetOf<String>())
        fragment.contentAdapter.refresh()
    }
}
