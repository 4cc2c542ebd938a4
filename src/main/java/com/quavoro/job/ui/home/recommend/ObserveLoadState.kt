/*
 * Collects viewModel.headerLoadState pairs of an isEmpty flag and a LoadState. Each pair feeds the
 * load-more footer and, for an empty list, the EmptyAdapter header, which shows an error or an
 * empty view. Null pairs are ignored.
 */
package com.quavoro.job.ui.home.recommend

import androidx.paging.LoadState
import com.quavoro.job.ui.home.intern.adapter.EmptyAdapter

suspend fun JobRecommendFragment.observeLoadState() {
    viewModel.headerLoadState.collect { pair ->
        if (pair != null) {
            val isEmpty = pair.first
            val state = pair.second
            if (isEmpty) {
                // On an empty list a Loading state changes neither view.
                when (state) {
                    is LoadState.Error -> {
                        // The footer gets NotLoading(false) rather than the Error, so the message
                        // appears only in the EmptyAdapter.
                        loadMoreAdapter.setLoadState(LoadState.NotLoading(false))
                        (headerHelperLazy.value as EmptyAdapter).showError(state.error.message)
                    }
                    is LoadState.NotLoading -> {
                        (headerHelperLazy.value as EmptyAdapter).showEmpty()
                        loadMoreAdapter.setLoadState(state)
                    }
                    else -> {}
                }
            } else {
                loadMoreAdapter.setLoadState(state)
            }
        }
    }
}
