/*
 * Click listener for one home tab. It passes the clicked position and the matching item from the
 * adapter's list to the adapter's tab-select callback, and does nothing when no callback is set.
 */
package com.quavoro.job.ui.home;

import android.view.View;

public final class HomeTabClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final int position;

    public HomeTabClickListener(TabAdapter tabAdapter, int position) {
        this.adapter = tabAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabAdapter adapter = this.adapter;
        HomeFragmentCallback callback = adapter.getTabSelectListener();
        if (callback != null) {
            int tabIndex = this.position;
            // The item is looked up at click time, so position must still be a valid index into
            // getItems(), or get throws.
            callback.invoke(tabIndex, adapter.getItems().get(tabIndex));
        }
    }
}
