/*
 * Turns any filter change into a new search request on the fragment; the chosen index itself is
 * not used.
 */
package com.quavoro.job.ui.search.company

class FilterChangeListener(private val fragment: SearchCompanyFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onFilterChanged(index)
    }

    private fun onFilterChanged(key: Int) {
        fragment.requestSearch()
    }
}
