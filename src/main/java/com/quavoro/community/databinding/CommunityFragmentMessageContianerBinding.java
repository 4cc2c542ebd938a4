package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the indicator and the pager side by side. Linking the two is left to the caller, since
 * this class only stores references.
 */
public final class CommunityFragmentMessageContianerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    public CommunityFragmentMessageContianerBinding(@NonNull LinearLayout rootLayout,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
