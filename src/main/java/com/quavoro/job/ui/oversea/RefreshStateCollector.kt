/*
 * Collects paging load states and reacts only to the refresh state. It toggles the swipe-refresh
 * indicator and swaps the concat adapter between the content list and the empty or error adapter.
 * Scroll tracking starts only after a refresh ends with at least one item.
 */
package com.quavoro.job.ui.oversea

import androidx.lifecycle.withResumed
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RefreshStateCollector(private val fragment: OverseaFragment) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(states: CombinedLoadStates) {
        handleRefreshState(states)
    }

    private suspend fun handleRefreshState(states: CombinedLoadStates) {
        when (val refreshState = states.refresh) {
            is LoadState.NotLoading -> {
                fragment.binding.root.isRefreshing = false
                // A refresh that ends with zero items shows the empty adapter in place of the
                // content.
                if (fragment.contentAdapter.itemCount == 0) {
                    fragment.concatAdapter.addAdapter(fragment.emptyAdapter)
                    fragment.concatAdapter.removeAdapter(fragment.contentAdapter)
                } else {
                    fragment.concatAdapter.addAdapter(fragment.contentAdapter)
                    fragment.concatAdapter.removeAdapter(fragment.emptyAdapter)
                    // Tracking waits until the fragment is resumed, so a refresh that ends in the
                    // background defers it.
                    fragment.uiScope.launch {
                        fragment.lifecycle.withResumed {
                            fragment.daScrollerListener.trackScroll(fragment.binding.recommends)
                        }
                    }
                }
            }
            is LoadState.Loading -> {
                fragment.binding.root.isRefreshing = true
                // During loading, the empty adapter is hidden and reset to its empty look, so a
                // later empty result never shows an old error.
                fragment.concatAdapter.removeAdapter(fragment.emptyAdapter)
                fragment.emptyAdapter.showEmpty()
            }
            is LoadState.Error -> {
                // Errors change the UI only while the indicator is on; otherwise the current list
                // stays.
                if (fragment.binding.root.isRefreshing) {
                    fragment.binding.root.isRefreshing = false
                    fragment.concatAdapter.removeAdapter(fragment.contentAdapter)
                    fragment.emptyAdapter.showError(refreshState.error.message)
                    fragment.concatAdapter.addAdapter(fragment.emptyAdapter)
                }
            }
        }
    }
}
