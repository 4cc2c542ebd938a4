/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to the adapter of the PendingAnswerFragment given
 * at construction.
 */
package com.quavoro.question.ui.topic.answer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PendingAnswerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PendingAnswerFragment fragment;

    public PendingAnswerRefreshListener(PendingAnswerFragment pendingAnswerFragment) {
        this.fragment = pendingAnswerFragment;
    }

    @Override
    public final void onRefresh() {
        PendingAnswerFragment pendingAnswerFragment = this.fragment;
        // The adapter is read at each refresh, so it must already be set when the first swipe
        // happens.
        pendingAnswerFragment.adapter.refresh();
    }
}
