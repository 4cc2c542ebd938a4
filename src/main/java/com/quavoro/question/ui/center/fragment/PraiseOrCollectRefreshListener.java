/*
 * Connects the swipe-to-refresh gesture to the fragment's list adapter, calling its refresh on
 * each pull.
 */
package com.quavoro.question.ui.center.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PraiseOrCollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PraiseOrCollectFragment fragment;

    public PraiseOrCollectRefreshListener(PraiseOrCollectFragment praiseOrCollectFragment) {
        this.fragment = praiseOrCollectFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // getAdapter() is called on every refresh, so whichever adapter the fragment returns at
        // that moment is refreshed.
        this.fragment.getAdapter().refresh();
    }
}
