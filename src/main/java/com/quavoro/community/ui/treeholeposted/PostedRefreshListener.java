/*
 * Turns the posted fragment's swipe-to-refresh into a reload of its content adapter, which is
 * looked up through the fragment on every pull.
 */
package com.quavoro.community.ui.treeholeposted;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PostedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PostedFragment fragment;

    public PostedRefreshListener(PostedFragment postedFragment) {
        this.fragment = postedFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getContentAdapter().refresh();
    }
}
