/*
 * Mirrors the refresh load state of company paging onto the screen: the swipe spinner runs while
 * loading, and a finished load shows either the empty view or the content view.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.quavoro.ktutils.core.toast

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateCollector(
    private val activity: MoreCompanyActivity,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        val refresh = value.refresh
        when (refresh) {
            is LoadState.NotLoading -> {
                activity.binding.swipeRefresh.isRefreshing = false
                // Zero items after a finished refresh means no company matched, so the empty view
                // replaces the list.
                if (activity.companyAdapter.itemCount == 0) {
                    activity.binding.stateLayout.showEmpty()
                } else {
                    activity.binding.stateLayout.showContent()
                }
            }
            is LoadState.Error -> {
                // On error the state layout stays as it was; only the toast and stopping the
                // spinner follow.
                activity.toast(refresh.error.message)
                activity.binding.swipeRefresh.isRefreshing = false
            }
            is LoadState.Loading -> {
                activity.binding.swipeRefresh.isRefreshing = true
            }
        }
    }
}
