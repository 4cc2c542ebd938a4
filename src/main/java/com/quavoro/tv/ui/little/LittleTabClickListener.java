/*
 * Click listener for one tab title in LittleListActivity that forwards the click, with its title
 * view and index, to the adapter's current clickListener.
 */
package com.quavoro.tv.ui.little;

import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class LittleTabClickListener implements View.OnClickListener {

    public final LittleListActivity.TabAdapter adapter;

    public final ColorTransitionPagerTitleView titleView;

    public final int index;

    public LittleTabClickListener(LittleListActivity.TabAdapter tabAdapter, ColorTransitionPagerTitleView colorTransitionPagerTitleView, int index) {
        this.adapter = tabAdapter;
        this.titleView = colorTransitionPagerTitleView;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener is read at click time, not at construction, so one set later
        // still applies; while it is null, clicks are ignored.
        LittlePageSwitchListener littlePageSwitchListener = this.adapter.clickListener;
        if (littlePageSwitchListener != null) {
            littlePageSwitchListener.invoke(this.titleView, Integer.valueOf(this.index));
        }
    }
}
