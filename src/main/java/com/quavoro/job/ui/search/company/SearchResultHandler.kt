/*
 * Applies search results to the company list. A true first value means the data replaces the list:
 * null or empty shows an empty-state message, otherwise content is shown, the adapter gets the
 * keyword, the load controller is reset and the list submitted with a scroll to the top. A false
 * first value appends the data through LoadHelper instead.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.baselibrary.utils.load.LoadHelper
import databinding.FragmentSearchCompanyBinding

class SearchResultHandler(
    private val binding: FragmentSearchCompanyBinding,
    private val fragment: SearchCompanyFragment
) : (Pair<Boolean, List<SearchCompanyResponse.SearchResultBean>?>) -> Unit {

    override fun invoke(result: Pair<Boolean, List<SearchCompanyResponse.SearchResultBean>?>) {
        handleResult(result)
    }

    private fun handleResult(result: Pair<Boolean, List<SearchCompanyResponse.SearchResultBean>?>) {
        if (result.first) {
            val data = result.second
            // Null and empty lists are treated alike as no results.
            if (data.isNullOrEmpty()) {
                binding.swipeRefresh.isRefreshing = false
                binding.stateLayout.showEmpty("暂时没有相应搜索结果哦")
            } else {
                binding.stateLayout.showContent()
                // Hands the adapter the keyword held by accessActivityVM before the new list goes
                // in.
                fragment.accessListAdapter.setKeyword(fragment.accessActivityVM.keyword.value)
                // Reset runs before submitList so the controller starts fresh for the replacement
                // list rather than adding to the old one.
                fragment.listAdapterLoadController.reset()
                // The scroll to position 0 is passed to submitList as its callback instead of
                // being run right away.
                fragment.listAdapterLoadController.submitList(data) {
                    scrollToTop(
                        binding
                    )
                }
            }
        } else {
            // With a false first value the data, even when null, is passed to LoadHelper to add to
            // the current list.
            LoadHelper.addData(
                fragment.listAdapterLoadController,
                result.second
            )
        }
    }

    private fun scrollToTop(binding: FragmentSearchCompanyBinding) {
        binding.recyclerView.scrollToPosition(0)
    }
}
