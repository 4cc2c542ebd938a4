/*
 * Turns a pull-to-refresh gesture into a call to refresh() on whatever adapter the wrapped
 * fragment's getAdapter() returns when the gesture happens.
 */
package com.quavoro.student.user.ui.mine.position;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MinePositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MinePositionFragment fragment;

    public MinePositionRefreshListener(MinePositionFragment minePositionFragment) {
        this.fragment = minePositionFragment;
    }

    @Override
    public final void onRefresh() {
        int i = MinePositionFragment.placeholderIndex;
        this.fragment.getAdapter().refresh();
    }
}
