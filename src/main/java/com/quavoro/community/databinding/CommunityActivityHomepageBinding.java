package com.quavoro.community.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.zhpan.indicator.IndicatorView;

/**
 * Holder for the homepage views, filled only through the constructor.
 */
public final class CommunityActivityHomepageBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CustomTitleBar titleBar;

    public final IndicatorView indicator;

    public final StateFrameLayout stateFrame;

    public final ViewPager2 pager;

    public final ViewPager2 contentPager;

    /**
     * The last two parameters are both ViewPager2. The first becomes pager and the second
     * contentPager, and swapping them still compiles but wires each pager to the wrong field.
     */
    public CommunityActivityHomepageBinding(CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, CustomTitleBar customTitleBar, IndicatorView indicatorView, StateFrameLayout stateFrameLayout, ViewPager2 viewPager2, ViewPager2 viewPager22) {
        this.rootLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.titleBar = customTitleBar;
        this.indicator = indicatorView;
        this.stateFrame = stateFrameLayout;
        this.pager = viewPager2;
        this.contentPager = viewPager22;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
