package com.quavoro.community.ui.category

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * Loads the next page when the list's end comes into view, or when the failed footer is tapped.
 */
class CategoryLoadStateAdapter(val fragment: CommunityCategoryFragment) : TrailingLoadStateAdapter.OnTrailingListener {

    override fun onLoad() {
        fragment.loadData()
    }

    override fun onFailRetry() {
        fragment.loadData()
    }
}
