/*
 * Runnable that sets new normal and selected colors on the home fragment's ScaleTabAdapter, then
 * redraws every tab.
 */
package com.quavoro.tv.ui.home;

public final class FragmentListener implements Runnable {
    public final HomeFragment fragment;

    public FragmentListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        final ScaleTabAdapter tabAdapter = this.fragment.getTabAdapter();
        tabAdapter.normalColor = -1726013665;
        tabAdapter.selectedColor = -14737633;
        // Without this call, tabs that are already bound would keep their old colors until they
        // are rebound.
        tabAdapter.notifyDataSetChanged();
    }
}
