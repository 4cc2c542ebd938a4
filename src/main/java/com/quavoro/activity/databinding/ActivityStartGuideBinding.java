package com.quavoro.activity.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * There is no inflate method. The caller supplies the root FrameLayout and the pager.
 */
public final class ActivityStartGuideBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityStartGuideBinding(@NonNull FrameLayout rootView,
                                     @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
