package com.quavoro.question.ui.questiondetail.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Turns a swipe-to-refresh pull into a refresh of the fragment's answer adapter, which is fetched
 * from the fragment on each pull rather than stored here.
 */
public final class QuestionDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuestionDetailFragment fragment;

    public QuestionDetailRefreshListener(QuestionDetailFragment questionDetailFragment) {
        this.fragment = questionDetailFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.getAnswerAdapter().refresh();
    }
}
