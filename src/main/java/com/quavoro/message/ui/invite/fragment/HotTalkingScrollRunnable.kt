package com.quavoro.message.ui.invite.fragment

import androidx.recyclerview.widget.ConcatAdapter

/**
 * Stops the refresh spinner, scrolls to the top and appends the footer once.
 */
class HotTalkingScrollRunnable(val fragment: HotTalkingFragment) : Runnable {
    override fun run() {
        fragment.binding.apply {
            moreRefreshLayout.setRefreshing(false)
            recyclerView.scrollToPosition(0)
            // Assumes the RecyclerView's adapter is a ConcatAdapter; any other adapter throws
            // here.
            val count = (recyclerView.adapter as ConcatAdapter).adapters.count()
            // Append the footer only once, after the list adapter
            if (count < 2) {
                (recyclerView.adapter as ConcatAdapter).addAdapter(fragment.footerAdapter.value)
            }
        }
    }
}
