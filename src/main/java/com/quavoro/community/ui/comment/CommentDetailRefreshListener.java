/*
 * Bridges a swipe-to-refresh gesture to the comment detail screen: each refresh callback calls
 * reloadReplies on the activity given at construction.
 */
package com.quavoro.community.ui.comment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CommentDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommentDetailActivity activity;

    public CommentDetailRefreshListener(CommentDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onRefresh() {
        this.activity.reloadReplies();
    }

}
