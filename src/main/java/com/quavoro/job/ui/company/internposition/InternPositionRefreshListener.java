/*
 * Handles pull-to-refresh on the intern-position screen by calling OooO0O0 on the fragment's
 * adapter. The adapter is looked up at refresh time rather than stored, so the call goes to
 * whichever adapter the fragment returns then.
 */
package com.quavoro.job.ui.company.internposition;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InternPositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InternPositionFragment fragment;

    public InternPositionRefreshListener(InternPositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.getAdapter().OooO0O0();
    }
}
