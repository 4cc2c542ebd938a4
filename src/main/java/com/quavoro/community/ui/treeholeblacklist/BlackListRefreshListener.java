/*
 * Connects the blacklist screen's swipe-to-refresh gesture to its view model. Each pull calls
 * refresh() on the view model, which is fetched from the activity at the moment of the gesture.
 */
package com.quavoro.community.ui.treeholeblacklist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BlackListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BlackListActivity activity;

    public BlackListRefreshListener(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.getViewModel().refresh();
    }
}
