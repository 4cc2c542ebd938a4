/*
 * Stores the chosen industry count, read by the industry popup on dismiss, then reloads company
 * pages.
 */
package com.quavoro.job.ui.campus.morecompany

internal class IndustrySelectionHandler(
    private val activity: MoreCompanyActivity,
) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        activity.industryCount = list.size
        activity.companyAdapter.refresh()
    }
}
