/*
 * Lazily initializes SearchCommonFragment's adapters, with the mode choosing the result. Mode 0
 * builds the recommend adapter. Mode 1 is the clear-history action. Any other mode builds the
 * history adapter, whose clear callback is a mode-1 instance of this same class.
 */
package com.quavoro.job.ui.search.common;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.job.ui.search.SearchVM;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchCommonProvider implements Function0 {
    private final SearchCommonFragment fragment;
    private final int mode;

    public SearchCommonProvider(SearchCommonFragment searchCommonFragment, int i) {
        this.mode = i;
        this.fragment = searchCommonFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchCommonFragment searchCommonFragment = this.fragment;
        switch (this.mode) {
            case 0:
                return new SearchCommonFragment.RecommendAdapter(new SearchCommonLambda(searchCommonFragment, 1));
            case 1:
                ((SearchVM) searchCommonFragment.searchViewModel.getValue()).clearHistory();
                ExecutorService executorService = DAHelper.executor;
                DAHelper.Companion.addEvent("ssy", "Search", "sxs_1000114", null, null, null, null, null, null, null, 4088);
                return Unit.INSTANCE;
            default:
                // The second argument is a mode-1 provider, so invoking it from the adapter clears
                // history and records the event.
                return new SearchCommonFragment.HistoryAdapter(new SearchCommonLambda(searchCommonFragment, 6), new SearchCommonProvider(searchCommonFragment, 1));
        }
    }
}
