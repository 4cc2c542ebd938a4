/*
 * Drives the reply list footer: it loads the next page and retries failures with the same call,
 * but refuses to load during a pull-to-refresh.
 */
package com.quavoro.community.ui.comment

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class CommentTrailingLoadListener(
    private val activity: CommentDetailActivity
) : TrailingLoadStateAdapter.OnTrailingListener {
    override fun onLoad() {
        activity.viewModel.getReplyList(activity.commentUuid)
    }

    override fun isAllowLoading(): Boolean {
        // Keeps a next-page request from overlapping a page 1 reload.
        return !activity.binding.refreshContainer.refreshLayoutRoot.isRefreshing
    }

    override fun onFailRetry() {
        activity.viewModel.getReplyList(activity.commentUuid)
    }
}
