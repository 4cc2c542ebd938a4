/*
 * Handles a swipe-to-refresh gesture by asking the HomeActivity's view model to reload the task
 * list and then calling getRed. Both requests are started in sequence, and nothing here waits for
 * them.
 */
package com.quavoro.tasksystem.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeActivity activity;

    public RefreshListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        HomeActivity homeActivity = this.activity;
        homeActivity.getViewModel().getTaskList();
        homeActivity.getViewModel().getRed();
    }
}
