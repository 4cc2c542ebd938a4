/*
 * Maps each refresh load state to the spinner and state page. Idle stops the spinner and scrolls
 * to the top, loading shows the spinner, and an error shows the empty or error page.
 */
package com.quavoro.message.ui.invite.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quavoro.httplibrary.utils.isNetworkError
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.flow.FlowCollector

class InviteAnswerFragmentLoadStateCollector<T : Any?>(private val fragment: InviteAnswerFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the source's refresh state is read, and the value must be a CombinedLoadStates or
        // the cast throws.
        val loadState = (value as CombinedLoadStates).source.refresh
        if (loadState is LoadState.NotLoading) {
            // An empty result leaves the state page to the empty-state collector.
            if (fragment.adapter.itemCount != 0)
                fragment.binding.stateLayout.showContent()
            if (fragment.binding.loadRefreshLayout.isRefreshing) {
                fragment.binding.loadRefreshLayout.isRefreshing = false
                fragment.binding.recyclerView.scrollToPosition(InviteAnswerFragment.FIRST_PAGE)
            }
            return
        }

        if (loadState is LoadState.Loading) {
            fragment.binding.loadRefreshLayout.isRefreshing = true
            return
        }

        // Past the two checks, only Error remains, so the cast holds.
        fragment.binding.loadRefreshLayout.isRefreshing = false
        if ((loadState as LoadState.Error).error.isNetworkError()) {
            fragment.context?.showToast("无网络，请检查网络与网络权限")
            fragment.binding.stateLayout.showEmptyState("内容走丢了，请稍后再试")
        } else {
            fragment.binding.stateLayout.showErrorState("内容走丢了，请稍后再试")
        }
    }
}
