/*
 * Refreshes the produce list on a swipe-to-refresh gesture, reaching the adapter through the
 * fragment's lazy adapter field.
 */
package com.quavoro.question.ui.center.fragment.produce;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavoro.question.ui.center.fragment.adapter.ProduceListAdapter;

import kotlin.Lazy;

public final class ProduceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProduceFragment fragment;

    public ProduceRefreshListener(ProduceFragment produceFragment) {
        this.fragment = produceFragment;
    }

    /**
     * Lazy.getValue builds the adapter on first access. The cast expects that value to be a
     * ProduceListAdapter and throws ClassCastException otherwise.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((ProduceListAdapter) ((Lazy) this.fragment.adapter).getValue()).refresh();
    }
}
