/*
 * Drives paging from the list footer: load-more and retry after failure both call requestData, and
 * loading is blocked while pull-to-refresh runs.
 */
package com.quavoro.job.ui.search.intern

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class InternTrailingListener(private val fragment: SearchInternFragment) : TrailingLoadStateAdapter.OnTrailingListener {
    override fun onLoad() {
        fragment.requestData()
    }

    override fun isAllowLoading() = !fragment.binding.refreshLayout.isRefreshing

    override fun onFailRetry() {
        fragment.requestData()
    }
}
