/*
 * Creates one of the two adapters a TvHomeFragment uses: type 0 gives a tab adapter and any other
 * type a view pager adapter bound to the fragment. Both begin with an empty type list from
 * EmptyList.INSTANCE, and each call returns a new adapter.
 */
package com.quavoro.tv.ui.home.tv;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class TvHomeAdapterFactory implements Function0 {
    public final int type;
    public final TvHomeFragment fragment;

    public TvHomeAdapterFactory(TvHomeFragment tvHomeFragment, int i) {
        this.type = i;
        this.fragment = tvHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TvHomeFragment tvHomeFragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = EmptyList.INSTANCE;
                TvHomeFragment.TabAdapter tabAdapter = new TvHomeFragment.TabAdapter();
                tabAdapter.setTypes(list);
                // Tab clicks go back to the fragment through TvHomeTabClickListener.
                tabAdapter.clickListener = new TvHomeTabClickListener(tvHomeFragment);
                return tabAdapter;
            default:
                List list2 = EmptyList.INSTANCE;
                // The pager adapter takes the fragment itself and gets no click listener.
                TvHomeFragment.ViewPagerAdapter viewPagerAdapter = new TvHomeFragment.ViewPagerAdapter(tvHomeFragment);
                viewPagerAdapter.setTypes(list2);
                return viewPagerAdapter;
        }
    }
}
