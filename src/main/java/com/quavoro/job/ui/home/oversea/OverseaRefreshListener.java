/*
 * Pull-to-refresh handler for the oversea page. It starts a coroutine in the view model's scope to
 * fetch articles, then loads the banner and refreshes the fragment's paging adapter.
 */
package com.quavoro.job.ui.home.oversea;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavoro.ktutils.core.CoroutineExtKt;
import com.quavoro.ktutils.core.LaunchCatchLazy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class OverseaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OverseaFragment fragment;

    public OverseaRefreshListener(OverseaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        OverseaViewModel overseaViewModel = this.fragment.getViewModel();
        CoroutineScope scope = ViewModelKt.getViewModelScope(overseaViewModel);
        OverseaViewModel$getArticles$1 block = new OverseaViewModel$getArticles$1(overseaViewModel, null);
        // The job is created lazily and registered with the view model before start, so it is
        // already tracked when it begins running.
        LaunchCatchLazy lazy = CoroutineExtKt.launchCatchLazy(scope, EmptyCoroutineContext.INSTANCE, block);
        overseaViewModel.registerJob(lazy);
        lazy.start();
        overseaViewModel.loadBanner();
        this.fragment.pagingAdapter.refresh();
    }
}
