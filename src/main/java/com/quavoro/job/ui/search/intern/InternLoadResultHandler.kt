/*
 * Turns the results of a search-list load into list and page state. The constructor's argument
 * order selects the kind: binding first handles failures and fragment first handles results.
 * invoke expects a Pair whose first value marks a first-page load, since true replaces the list
 * and false appends to it. The second value is a Throwable for failures and a SearchInternResponse
 * for results.
 */
package com.quavoro.job.ui.search.intern

import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.job.databinding.JobFragmentSearchInternBinding

// Shared callback: kind 0 handles a load error, kind 1 handles loaded search results.
class InternLoadResultHandler : Function1<Any?, Unit> {

    val kind: Int

    val binding: JobFragmentSearchInternBinding

    val fragment: SearchInternFragment

    constructor(binding: JobFragmentSearchInternBinding, fragment: SearchInternFragment) : super() {
        this@InternLoadResultHandler.kind = 0
        this@InternLoadResultHandler.binding = binding
        this@InternLoadResultHandler.fragment = fragment
    }

    constructor(fragment: SearchInternFragment, binding: JobFragmentSearchInternBinding) : super() {
        this@InternLoadResultHandler.kind = 1
        this@InternLoadResultHandler.fragment = fragment
        this@InternLoadResultHandler.binding = binding
    }

    override fun invoke(obj: Any?) {
        // Any argument that is not a Pair throws ClassCastException before either branch runs.
        val pair = obj as Pair<*, *>
        when (this.kind) {
            0 -> {
                val kResData = pair.first as Boolean
                val resData = pair.second
                if (kResData) {
                    val swipeRefreshLayout = binding.refreshLayout
                    // The refresh spinner is cleared only when it is showing.
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    val message = (resData as Throwable).message
                    // The error page's retry button invokes a SearchInternPopupFactory built with
                    // the fragment and 2.
                    val listener = SearchInternPopupFactory(fragment, 2)
                    binding.statePage.showErrorState(message, tryAgainCallback = { listener() })
                } else {
                    // Failures after the first page leave the current items in place and report
                    // the error only through the trailing load state.
                    fragment.quickAdapterHelper.trailingLoadState = LoadState.Error(resData as Throwable)
                }
            }
            else -> {
                val kResData = pair.first as Boolean
                val response = pair.second as SearchInternResponse
                // Read before addAll below, so it counts the items from earlier pages only.
                val alreadyHasSize = fragment.adapter.items.size
                val total = response.total
                val showData = response.showData
                // True means no more pages and is passed to NotLoading. It uses the item count
                // after this page is applied: 20 shown with a total of 20 ends paging, and
                // 20 shown with a total of 45 and a non-empty page keeps loading.
                val loadedSize = (if (kResData) 0 else alreadyHasSize) + showData.size
                val loadMore = loadedSize >= total || showData.isEmpty()
                // The spinner is turned off for both first and later pages.
                binding.refreshLayout.isRefreshing = false
                val adapter = fragment.adapter
                if (kResData) {
                    if (showData.isEmpty()) {
                        // A first page with no results shows the empty state instead of the list.
                        binding.statePage.showEmptyState("暂时没有相应搜索结果哦")
                    } else {
                        binding.statePage.showContent()
                        adapter.submitList(showData)
                        // After the list is replaced, the exposure check is reset and the list
                        // scrolls back to the top.
                        fragment.scrollListener.resetExposureCheck(fragment.binding.recyclerView)
                        fragment.binding.recyclerView.scrollToPosition(0)
                    }
                } else {
                    // Later pages are appended to the current items.
                    adapter.addAll(showData)
                }
                fragment.quickAdapterHelper.trailingLoadState = LoadState.NotLoading(loadMore)
            }
        }
    }
}
