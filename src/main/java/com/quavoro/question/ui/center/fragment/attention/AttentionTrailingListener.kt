/*
 * Connects the adapter's trailing load-more footer to the fragment's view model: both a load and a
 * retry after failure mark the state Loading and then call getList.
 */
package com.quavoro.question.ui.center.fragment.attention

import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class AttentionTrailingListener(
    val fragment: AttentionFragment
) : TrailingLoadStateAdapter.OnTrailingListener {

    override fun onLoad() {
        with(fragment) {
            viewModel.loadState.value = LoadState.Loading
            viewModel.getList()
        }
    }

    /**
     * Load-more is refused while pull-to-refresh is running, so the two fetches do not overlap.
     */
    override fun isAllowLoading(): Boolean {
        return  with(fragment) {
            !binding.srl.isRefreshing
        }
    }

    override fun onFailRetry() {
       with(fragment) {
           viewModel.loadState.value = LoadState.Loading
           viewModel.getList()
        }
    }

}
