package com.quavoro.tv.ui.selvatro.fragment

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter

class LeadingLoadCallback(private val fragment: CompanyPageFragment) : LeadingLoadStateAdapter.OnLeadingListener {
    override fun onLoad() {
        // false asks for an earlier page; the page loads the latest with true.
        fragment.companyPageVM.loadMsg(false)
    }
}
