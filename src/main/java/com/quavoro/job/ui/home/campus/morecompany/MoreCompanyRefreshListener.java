/*
 * Pull-to-refresh handler for the more-company list that stops any active playback, then reloads
 * the activity's adapter.
 */
package com.quavoro.job.ui.home.campus.morecompany;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavoro.job.util.RvPlayHelper;

public final class MoreCompanyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MoreCompanyActivity activity;

    public MoreCompanyRefreshListener(MoreCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The helper may be null, so playback is stopped only when one exists, and always before
        // the list reloads.
        RvPlayHelper rvPlayHelper = this.activity.rvPlayHelper;
        if (rvPlayHelper != null) {
            rvPlayHelper.stopPlay();
        }
        this.activity.getAdapter().refresh();
    }
}
