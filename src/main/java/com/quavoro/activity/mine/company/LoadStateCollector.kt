/*
 * Maps each paging load state onto the fragment's refresh spinner and state layout. It reads only
 * the refresh state, so append and prepend changes leave the screen as it is.
 */
package com.quavoro.activity.mine.company

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateCollector(private val fragment: MineCompanyFragment)
    : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) = fragment.run {
        when (val state = value.refresh) {
            is LoadState.Error -> {
                showError(state.error.message)
                binding.refreshLayout.isRefreshing = false
            }
            is LoadState.Loading -> {
                binding.refreshLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                binding.refreshLayout.isRefreshing = false
                // A finished refresh with zero adapter items shows the empty view instead of the
                // content.
                if (collectionAdapter.itemCount == 0) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent(true)
                }
            }
        }
    }
}
