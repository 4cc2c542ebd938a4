/*
 * Connects the list's load-more footer to the fragment: reaching the end, or retrying after an
 * error, loads the next page, but not while a pull-to-refresh is running.
 */
package com.quavoro.job.ui.search.company

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * 底部的加载更多的监听
 */
class TrailingLoadListener(private val fragment: SearchCompanyFragment) : TrailingLoadStateAdapter.OnTrailingListener {

    override fun onLoad() {
        fragment.loadNextPage()
    }

    override fun isAllowLoading(): Boolean {
        return !fragment.binding.refreshLayout.isRefreshing
    }

    override fun onFailRetry() {
        fragment.loadNextPage()
    }
}
