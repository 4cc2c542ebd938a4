package com.quavoro.tv.ui.home;

import android.view.View;

/**
 * Click listener for one tab. The position is fixed when the listener is created.
 */
public final class TabClickListener implements View.OnClickListener {
    public final ScaleTabAdapter adapter;
    public final int position;

    public TabClickListener(ScaleTabAdapter scaleTabAdapter, int i) {
        this.adapter = scaleTabAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScaleTabAdapter scaleTabAdapter = this.adapter;
        // The listener is read at click time, so one set later still applies. With none set,
        // clicks are ignored.
        TabSelectHandler tabSelectHandler = scaleTabAdapter.tabSelectListener;
        if (tabSelectHandler != null) {
            int i = this.position;
            // If titles has shrunk below position, this throws IndexOutOfBoundsException.
            tabSelectHandler.invoke(i, scaleTabAdapter.titles.get(i));
        }
    }
}
