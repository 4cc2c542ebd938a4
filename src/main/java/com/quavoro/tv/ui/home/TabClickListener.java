/*
 * Click listener for one tab of a ScaleTabAdapter; on each click it reports that tab's position
 * and title to the adapter's tabSelectListener.
 */
package com.quavoro.tv.ui.home;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final ScaleTabAdapter adapter;
    /**
     * Fixed when the listener is created; if titles later shrinks below it, titles.get throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public TabClickListener(ScaleTabAdapter scaleTabAdapter, int position) {
        this.adapter = scaleTabAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScaleTabAdapter scaleTabAdapter = this.adapter;
        TabSelectHandler tabSelectHandler = scaleTabAdapter.tabSelectListener;
        // When no listener is set, clicks do nothing.
        if (tabSelectHandler != null) {
            int position = this.position;
            tabSelectHandler.invoke(position, scaleTabAdapter.titles.get(position));
        }
    }
}
