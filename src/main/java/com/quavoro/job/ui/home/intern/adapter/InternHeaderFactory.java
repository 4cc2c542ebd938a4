/*
 * Lazy initializer for the intern header, chosen by kind. Kind 0 builds a non-adjusting
 * CommonNavigator backed by the manager's tab adapter. Kind 1 builds that tab adapter with an
 * empty title list and a tab-click action. Any other value builds a banner adapter with a click
 * action.
 */
package com.quavoro.job.ui.home.intern.adapter;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class InternHeaderFactory implements Function0<Object> {
    public final int kind;
    public final InternHeaderManager manager;

    public InternHeaderFactory(InternHeaderManager internHeaderManager, int i) {
        this.kind = i;
        this.manager = internHeaderManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InternHeaderManager manager = this.manager;
                CommonNavigator navigator = new CommonNavigator(manager.context);
                navigator.setAdjustMode(false);
                // The adapter comes through tabAdapterLazy, so asking for the navigator also
                // creates the adapter if it does not exist yet.
                navigator.setAdapter((InternHeaderManager.TabAdapter) ((Lazy) manager.tabAdapterLazy).getValue());
                return navigator;
            case 1:
                InternHeaderManager.TabAdapter tabAdapter = new InternHeaderManager.TabAdapter();
                tabAdapter.titles = EmptyList.INSTANCE;
                tabAdapter.onTabClick = new InternTabClickAction(this.manager);
                return tabAdapter;
            default:
                AdBannerAdapter bannerAdapter = new AdBannerAdapter();
                bannerAdapter.onBannerClick = new InternBannerClickAction(this.manager);
                return bannerAdapter;
        }
    }
}
