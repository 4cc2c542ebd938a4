/*
 * Reloads the company collection list when the user pulls to refresh, by asking the fragment's
 * adapter to refresh.
 */
package com.quavoro.student.user.ui.mine.company;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MineCompanyFragment fragment;

    public RefreshListener(MineCompanyFragment mineCompanyFragment) {
        this.fragment = mineCompanyFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getAdapter().refresh();
    }
}
