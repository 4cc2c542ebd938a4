/*
 * Shows a load failure in one of two places: the full-page state layout when the Pair's first
 * value is true, or the list's load controller otherwise, with the second value as the message.
 */
package com.quavoro.job.ui.search.company

import databinding.FragmentSearchCompanyBinding

class LoadResultHandler(
    private val binding: FragmentSearchCompanyBinding,
    private val fragment: SearchCompanyFragment
) : (Pair<Boolean, String>) -> Unit {

    override fun invoke(result: Pair<Boolean, String>) {
        onLoadResult(result)
    }

    private fun onLoadResult(result: Pair<Boolean, String>) {
        if (result.first) {
            // The check means the refresh flag is only cleared when a pull-to-refresh is actually
            // in progress.
            if (binding.swipeRefresh.isRefreshing) {
                // 重置加载状态
                binding.swipeRefresh.isRefreshing = false
            }

            // Retrying from the error view asks the fragment for the next page.
            binding.stateLayout.showError(result.second) {
                fragment.requestNextPage()
            }
        } else {
            fragment.listAdapterLoadController.showError(result.second)
        }
    }
}
