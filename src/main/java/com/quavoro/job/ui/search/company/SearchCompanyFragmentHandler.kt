/*
 * Holds the search-company fragment's click, observer and paging callbacks, choosing the action by
 * kind and casting the argument to the type that kind expects. Kinds 0 and 1 fill and show the
 * header filter adapter, kind 2 shows the footer adapter, and kinds 3 and 4 write state and the
 * page index into the company view model. Kinds 5 and 6 load the next page. Any other kind takes
 * an (isRefresh, response) pair, then either replaces or extends the list and updates the trailing
 * load state.
 */
package com.quavoro.job.ui.search.company

import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.dalibrary.DAHelper

class SearchCompanyFragmentHandler(
    val fragment: SearchCompanyFragment,
    val kind: Int
) : (Any?) -> Unit {
    @Override
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as android.view.View
                // A null or empty filter list counts as not loaded, so the else branch asks for
                // the filters instead of opening an empty header.
                if (fragment.getCompanyVM().filterLiveData.value?.isNotEmpty() == true) {
                    fragment.headerAdapterLazy.value.setData(fragment.getCompanyVM().filterLiveData.value)
                    fragment.headerAdapterLazy.value.show()
                } else {
                    // Filters not loaded yet: request them first
                    val cVM = fragment.getCompanyVM()
                    cVM.getFilter()
                }
            }
            1 -> {
                val it = p1 as java.util.ArrayList<com.quavoro.job.model.FilterItem>?
                if (it != null) {
                    fragment.headerAdapterLazy.value.setData(it)
                    fragment.headerAdapterLazy.value.show()
                }
            }
            2 -> {
                val it = p1 as android.view.View
                fragment.footerAdapterLazy.value.show()
            }
            3 -> {
                val it = p1 as String
                fragment.getCompanyVM().stateLiveData.OooOO0O(it)
                // Which of the two analytics events is logged depends only on whether the value
                // equals "0".
                if (it == "0") {
                    DAHelper.addEvent("ssjgy", "Search", "sxs_1000135")
                } else {
                    DAHelper.addEvent("ssjgy", "Search", "sxs_1000136")
                }
            }
            4 -> {
                val it = p1 as Int
                fragment.getCompanyVM().pageIndex = it
            }
            5 -> {
                val it = p1 as String
                fragment.loadNextPage()
            }
            6 -> {
                val it = p1 as String
                fragment.loadNextPage()
            }
            else -> {
                val it = p1 as kotlin.Pair<Boolean, SearchCompanyResponse>
                val isRefresh = it.first
                val companyResponse = it.second
                // Computed before the new page is added, from the size the list will have with it;
                // a refresh starts from 0. Example: 20 held, totalCount 25, 5 new gives true.
                val loadDataFinish = (if (isRefresh) 0 else fragment.getCompanyAdapter().items.size) + companyResponse.data.size >= companyResponse.totalCount || companyResponse.data.isEmpty()
                // The refresh spinner stops for both refresh and append results.
                fragment.binding.refreshLayout.isRefreshing = false
                if (isRefresh) {
                    // An empty refresh shows the empty state without calling submitList, so the
                    // adapter keeps its earlier items behind it.
                    if (companyResponse.data.isEmpty()) {
                        fragment.binding.statePage.showEmptyState("暂时没有相应搜索结果哦")
                    } else {
                        fragment.binding.statePage.showContent()
                        fragment.getCompanyAdapter().submitList(companyResponse.data)
                        // Jumps back to the top so a new result set does not open at the old
                        // scroll offset.
                        fragment.binding.recyclerView.scrollToPosition(0)
                    }
                } else {
                    fragment.getCompanyAdapter().addAll(companyResponse.data)
                }
                // NotLoading(true) tells the trailing loader that no pages remain, so it stops
                // requesting more; false keeps load-more active.
                fragment.quickAdapterHelperLazy.value.trailingLoadState = LoadState.NotLoading(loadDataFinish)
            }
        }
    }
}
