/*
 * Answers the message list's leading-load request by asking the fragment's view model to
 * loadMsg(false).
 */
package com.quavoro.tv.ui.home.live.sxhlive

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter

class HelperLeadingListener(private val fragment: SxhLiveFragment) : LeadingLoadStateAdapter.OnLeadingListener {
    override fun onLoad() {
        fragment.viewModel.loadMsg(false)
    }
}
