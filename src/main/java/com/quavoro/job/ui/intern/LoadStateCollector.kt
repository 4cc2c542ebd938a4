/*
 * Drives the swipe refresh indicator and swaps between the paging adapter and the empty adapter
 * inside the concat adapter, based only on the refresh load state. Loading turns the spinner on
 * and resets the empty view. An error puts its message in place of the results. A finished refresh
 * shows either the results or the empty view.
 */
package com.quavoro.job.ui.intern

import androidx.lifecycle.withResumed
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoadStateCollector(
    private val fragment: InternFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(states: CombinedLoadStates) {
        val refreshState = states.refresh
        when (refreshState) {
            is LoadState.Error -> {
                // Errors are surfaced only while the spinner is on, so an error arriving with the
                // spinner already off leaves the adapters as they are.
                if (fragment.fragmentBinding.getRoot().isRefreshing()) {
                    fragment.fragmentBinding.getRoot().setRefreshing(false)
                    fragment.concatAdapter
                        .removeAdapter(fragment.pagingAdapter)
                    fragment.emptyAdapter.showError(refreshState.error.message)
                    fragment.concatAdapter
                        .addAdapter(fragment.emptyAdapter)
                }
            }

            is LoadState.Loading -> {
                fragment.fragmentBinding.getRoot().setRefreshing(true)
                fragment.concatAdapter
                    .removeAdapter(fragment.emptyAdapter)
                fragment.emptyAdapter.showEmpty()
            }

            else -> {
                fragment.fragmentBinding.getRoot().setRefreshing(false)
                if (fragment.pagingAdapter.getItemCount() == 0) {
                    fragment.concatAdapter
                        .addAdapter(fragment.emptyAdapter)
                    fragment.concatAdapter
                        .removeAdapter(fragment.pagingAdapter)
                    return
                }
                fragment.concatAdapter
                    .addAdapter(fragment.pagingAdapter)
                fragment.concatAdapter
                    .removeAdapter(fragment.emptyAdapter)
                // Attach the scroll tracking once the view is resumed
                fragment.lifecycleScope.launch {
                    // withResumed waits for the view's RESUMED state and runs the block then; the
                    // attach repeats on every finished refresh that has items.
                    fragment.viewLifecycleOwner.withResumed {
                        fragment.daListener.attachTo(fragment.fragmentBinding.recommends)
                    }
                }
            }
        }
    }
}
