/*
 * Handles swipe-to-refresh on the company search list. It resets the trailing load-more footer of
 * the fragment's QuickAdapterHelper and then reloads the list.
 */
package com.quavoro.job.ui.search.company;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter4.loadState.LoadState;

import kotlin.Lazy;

public final class CompanyRefreshListener implements SearchCompanyAdapter.OnInternItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private final SearchCompanyFragment fragment;

    public CompanyRefreshListener(SearchCompanyFragment searchCompanyFragment) {
        this.fragment = searchCompanyFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        SearchCompanyFragment searchCompanyFragment = this.fragment;
        // The footer state is set to None before reloading, so no stale loading or end state
        // carries over into the refreshed list.
        searchCompanyFragment.getQuickAdapterHelperLazy().getValue().setTrailingLoadState(LoadState.None.INSTANCE);
        searchCompanyFragment.refreshList();
    }
}
