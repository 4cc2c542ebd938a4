/*
 * Connects a SwipeRefreshLayout pull gesture to PositionsListActivity.refresh(), the same reload
 * the sort buttons call after changing the sort.
 */
package com.quavoro.alumni.ui.positions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PositionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PositionsListActivity activity;

    public PositionsRefreshListener(PositionsListActivity positionsListActivity) {
        this.activity = positionsListActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refresh();
    }
}
