/*
 * Lazy value supplier for the home fragment. Type 0 builds the TabAdapter for the tab strip, and
 * any other type reports whether the key_oversea argument is true.
 */
package com.quavoro.job.ui.home;

import android.os.BaseBundle;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HomeTabSupplier implements Function0 {
    public final int type;
    public final HomeFragment fragment;

    public HomeTabSupplier(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                List tabs = (List) fragment.getViewModel().getTabs().OooO0Oo();
                // When the view model's tabs value is null, the adapter starts with
                // HomeViewModel's default tabs instead.
                List tabList = tabs == null ? HomeViewModel.Companion.defaultTabs() : tabs;
                TabAdapter adapter = new TabAdapter();
                adapter.tabs = tabList;
                adapter.normalTextColor = -1726013665;
                adapter.selectedTextColor = -14737633;
                // Tab clicks on this adapter go to a HomeTabCallback of type 1 bound to this
                // fragment.
                adapter.onTabClick = new HomeTabCallback(fragment, 1);
                return adapter;
            default:
                BaseBundle arguments = fragment.getArguments();
                // Missing arguments or a missing key_oversea entry both give false.
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("key_oversea", false) : false);
        }
    }
}
