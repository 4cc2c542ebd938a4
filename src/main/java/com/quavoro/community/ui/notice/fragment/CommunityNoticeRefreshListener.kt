/*
 * Restarts the notice list on a swipe refresh. On a fragment result it switches the type first:
 * type 5 selects likes, and any other value, including a missing key read as 0, selects comments.
 */
package com.quavoro.community.ui.notice.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CommunityNoticeRefreshListener(private val fragment: CommunityNoticeFragment) : SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener {

    override fun onRefresh() {
        fragment.resetAndReload()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val type = result.getInt("key_community_notice_fragment_type")
        fragment.showLikes = type == 5
        fragment.communityAdapter.isLike = fragment.showLikes
        fragment.resetAndReload()
    }

}
