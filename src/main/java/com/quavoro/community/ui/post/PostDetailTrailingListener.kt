/*
 * Drives the comment list's load-more footer from the activity's ViewModel.
 */
package com.quavoro.community.ui.post

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class PostDetailTrailingListener(private val activity: PostDetailActivity) :
    TrailingLoadStateAdapter.OnTrailingListener {

    override fun onLoad() {
        // Each call fetches the next page, since reload is what resets the ViewModel's page info.
        activity.viewModel.getCommentList(activity.postUuid)
    }

    override fun isAllowLoading(): Boolean {
        // Refusing while a refresh is running stops a load-more page from mixing with the reset
        // first page.
        return !activity.binding.refreshContainer.refreshLayout.isRefreshing
    }

    override fun onFailRetry() {
        // A retry requests the same next page again.
        activity.viewModel.getCommentList(activity.postUuid)
    }

}
