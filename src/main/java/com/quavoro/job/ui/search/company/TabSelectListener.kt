/*
 * Forwards the picked tab index unchanged to the view model's selectTab.
 */
package com.quavoro.job.ui.search.company

class TabSelectListener(private val fragment: SearchCompanyFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectTab(index)
    }

    private fun selectTab(index: Int) {
        fragment.accessViewModel.selectTab(index)
    }
}
