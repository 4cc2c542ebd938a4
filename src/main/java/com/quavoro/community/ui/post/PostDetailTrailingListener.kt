package com.quavoro.community.ui.post

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class PostDetailTrailingListener(private val activity: PostDetailActivity) :
    TrailingLoadStateAdapter.OnTrailingListener {

    override fun OooO0OO() {
        activity.viewModel.loadCommentList(activity.postUuid)
    }

    /**
     * False while the pull-to-refresh spinner is showing, so a page load is not started on top of
     * a refresh.
     */
    override fun OooO0O0(): Boolean {
        return !activity.binding.refreshContainer.swipeRefresh.isRefreshing
    }

    override fun OooO00o() {
        activity.viewModel.loadCommentList(activity.postUuid)
    }

}
