/*
 * Connects the list's load-more footer to the view model. Loading and retry both call loadList,
 * but only when no refresh is running.
 */
package com.quavoro.hr_double_push.ui.activity

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * MainActivity 的加载更多监听器
 */
class MainActivityLoadMoreListener(private val activity: MainActivity) : TrailingLoadStateAdapter.OnTrailingListener {
    override fun onLoad() {
        activity.viewModel.loadList()
    }

    override fun onFailRetry() {
        activity.viewModel.loadList()
    }

    /**
     * 正在刷新时不允许加载更多
     */
    override fun isAllowLoading(): Boolean {
        // Relies on the refresh layout's spinner flag, which initListener and the swipe gesture
        // set, so pages cannot be requested during a refresh.
        return !activity.viewBinding.refreshLayout.isRefreshing
    }
}
