package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds a ViewPager2 and a title bar under a FrameLayout root. The constructor stores the
 * references unchecked, so callers must pass non-null views from one tree.
 */
public final class JobActivityMediasPreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CustomTitleBar titleBar;

    public JobActivityMediasPreviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull ViewPager2 viewPager,
            @NonNull CustomTitleBar titleBar
    ) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
