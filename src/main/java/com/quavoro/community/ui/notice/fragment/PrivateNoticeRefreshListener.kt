/*
 * Refreshes the private notice adapter on a swipe. On a fragment result it first stores the
 * received type in both the fragment's counter and the view model's noticeType; a missing key
 * gives 0.
 */
package com.quavoro.community.ui.notice.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PrivateNoticeRefreshListener(private val fragment: PrivateNoticeFragment) : SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener {

    override fun onRefresh() {
        fragment.adapter.refresh()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val type = result.getInt("key_private_notice_fragment_type")
        fragment.counter = type
        fragment.viewModel.noticeType = fragment.counter
        fragment.adapter.refresh()
    }

}
