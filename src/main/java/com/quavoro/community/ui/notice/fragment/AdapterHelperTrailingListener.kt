/*
 * Drives the trailing load-more footer for CommunityNoticeFragment: retry and load-more both call
 * loadNotices, and loading is refused while a swipe refresh is in progress.
 */
package com.quavoro.community.ui.notice.fragment

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class AdapterHelperTrailingListener(private val fragment: CommunityNoticeFragment) :
    TrailingLoadStateAdapter.OnTrailingListener {

    override fun onFailRetry() {
        fragment.loadNotices()
    }

    override fun isAllowLoading(): Boolean {
        return !fragment.refreshBinding.refreshLayoutRoot.isRefreshing
    }

    override fun onLoad() {
        fragment.loadNotices()
    }

}
