/*
 * Handles three kinds of events for InternPositionFragment, chosen by the type given at
 * construction: a job tap, a category pick and a city pick. A job tap opens the position detail
 * screen for the item's uuid and records two analytics events. Both pick branches update the
 * fragment's state and filter label, copy the current city and category into the view model, and
 * then refresh the adapter. The refresh makes the pager build a new source from those values.
 */
package com.quavoro.job.ui.company.internposition

import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.ui.position.PositionInfoActivity

// type 0: position item click, 1: category selected, else: city selected
internal class InternPositionCallbacks(
    private val fragment: InternPositionFragment,
    private val type: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                // These casts throw ClassCastException if the caller passes other types. Here p2
                // must be the tapped item, and p1 is unused.
                val data  = (p2 as CompanyCampusJob.Data)
                PositionInfoActivity.startWithDefaults(
                    fragment.requireContext(),
                    60,
                    data.uuid,
                    null
                )
                DAHelper.addEvent(
                    "gsxqy", // 页面ID
                    "Co_details",
                    "sxs_1000212",
                    fragment.sourceLazy.value
                )
                DAHelper.addEvent(
                    "gsxqy", // 页面ID
                    "click",
                    "sxs_1000075",
                    data.uuid,
                    extValue = "gszy"
                )// 职位点击
            }
            1 -> {
                val index  = (p1 as Int)
                val name = (p2 as String)
                fragment.selectedIndex = index
                // Index 0 restores the default label and clears its selected state; any other
                // index shows the chosen name.
                if (index == 0) {
                    fragment.binding.firstText.text = "职位类别"
                    fragment.binding.firstText.isSelected = false
                } else {
                    fragment.binding.firstText.text = name
                    fragment.binding.firstText.isSelected = true
                }
                fragment.viewModel.city = fragment.keyword
                // getOrNull yields null when selectedIndex is outside positions, and the view
                // model then sends an empty category.
                fragment.viewModel.category = fragment.positions.getOrNull(fragment.selectedIndex)
                // This must come after the view model fields are set, because the new paging
                // source reads them when refresh creates it.
                fragment.adapter.refresh()
            }
            else -> {
                val city  = (p2 as String)
                fragment.keyword = city
                if (city == "全国") {
                    fragment.binding.secondText.text = "工作地点"
                    fragment.binding.secondText.isSelected = false
                } else {
                    fragment.binding.secondText.text = city
                    fragment.binding.secondText.isSelected = true
                }
                // Both pick branches rewrite both filters, so the query always carries the current
                // city and category together.
                fragment.viewModel.city = fragment.keyword
                fragment.viewModel.category = fragment.positions.getOrNull(fragment.selectedIndex)
                fragment.adapter.refresh()
            }
        }
    }
}
