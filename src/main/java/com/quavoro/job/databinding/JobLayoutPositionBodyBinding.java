package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Holds the position body: a tab row, an action row, two shaped containers, a title and a
 * ViewPager2, under a LinearLayout root.
 */
public final class JobLayoutPositionBodyBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final ShapeLinearLayout leftContainer;

    @NonNull
    public final ShapeLinearLayout rightContainer;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional. tabLayout and actionLayout share a type, as do leftContainer and
     * rightContainer, so swapping either pair still compiles.
     */
    public JobLayoutPositionBodyBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayoutCompat tabLayout,
            @NonNull final LinearLayoutCompat actionLayout,
            @NonNull final ShapeLinearLayout leftContainer,
            @NonNull final ShapeLinearLayout rightContainer,
            @NonNull final TextView titleText,
            @NonNull final ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.actionLayout = actionLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
