/*
 * Pull-to-refresh handler for the intern page. It starts a coroutine in the view model's scope to
 * fetch titles, then loads the banner and refreshes the fragment's paging adapter.
 */
package com.quavoro.job.ui.home.intern;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavoro.ktutils.core.CoroutineExtKt;
import com.quavoro.ktutils.core.LaunchCatchLazy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class InternRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InternFragment fragment;

    public InternRefreshListener(InternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        InternViewModel internViewModel = this.fragment.getViewModel();
        CoroutineScope scope = ViewModelKt.getViewModelScope(internViewModel);
        InternViewModel$getTitles$1 block = new InternViewModel$getTitles$1(internViewModel, null);
        // The job is created lazily and registered with the view model before start, so it is
        // already tracked when it begins running.
        LaunchCatchLazy lazy = CoroutineExtKt.launchCatchLazy(scope, EmptyCoroutineContext.INSTANCE, block);
        internViewModel.registerJob(lazy);
        lazy.start();
        internViewModel.loadBanner();
        this.fragment.pagingAdapter.refresh();
    }
}
