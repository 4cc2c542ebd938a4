/*
 * Keeps a LinearLayout root with a MagicIndicator and a ViewPager in final fields; getRoot returns
 * the root.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMinePositionMidBinding implements ViewBinding {

    public final MagicIndicator tabIndicator;

    public final LinearLayout rootView;

    public final ViewPager viewPager;

    /**
     * Takes the indicator before the pager; nothing is looked up or null-checked here.
     */
    public FragmentMinePositionMidBinding(LinearLayout linearLayout, MagicIndicator magicIndicator, ViewPager viewPager2) {
        this.rootView = linearLayout;
        this.tabIndicator = magicIndicator;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        // Same final root on each call.
        return this.rootView;
    }
}
