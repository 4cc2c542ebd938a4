/*
 * Applies an area choice: labels the area filter, stores the list size as cityCount for the area
 * popup's highlight, then reloads company pages.
 */
package com.quavoro.job.ui.campus.morecompany

internal class AreaSelectionHandler(
    private val activity: MoreCompanyActivity,
) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        activity.binding.filterBar.areaView.text = activity.areaLabelOf(list)
        activity.cityCount = list.size
        activity.companyAdapter.refresh()
    }
}
