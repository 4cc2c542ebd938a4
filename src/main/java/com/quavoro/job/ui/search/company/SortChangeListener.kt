/*
 * Turns a sort choice into a requestNextPage call on the fragment; the chosen index is not used.
 */
package com.quavoro.job.ui.search.company

class SortChangeListener(private val fragment: SearchCompanyFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onSortChanged(index)
    }

    private fun onSortChanged(index: Int) {
        fragment.requestNextPage()
    }
}
