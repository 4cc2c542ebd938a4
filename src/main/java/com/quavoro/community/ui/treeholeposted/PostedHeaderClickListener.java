/*
 * Handles the close tap on the posted-list header. It hides the header's content group, then runs
 * the adapter's click callback so the owner can react.
 */
package com.quavoro.community.ui.treeholeposted;

import android.view.View;

public final class PostedHeaderClickListener implements View.OnClickListener {
    public final HeaderAdapter.HeaderView headerView;
    public final HeaderAdapter headerAdapter;

    public PostedHeaderClickListener(HeaderAdapter.HeaderView headerView, HeaderAdapter headerAdapter) {
        this.headerView = headerView;
        this.headerAdapter = headerAdapter;
    }

    // Hides the header content, then notifies the adapter's close callback
    @Override
    public final void onClick(View view) {
        // GONE rather than INVISIBLE, so the content collapses and frees its layout space.
        this.headerView.getBinding().contentGroup.setVisibility(View.GONE);
        // The callback is read from the adapter at click time, not captured when this listener is
        // built.
        this.headerAdapter.getClickListener().invoke();
    }
}
