package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Holds ten views of a ConstraintLayout-rooted layout: a BannerViewPager, two Groups, a
 * RecyclerView, a ShapeTextView, a ShapeView, a TabLayout and two AppCompatTextViews. The class
 * has no inflate or bind. Whoever constructs it must find the views and pass them in parameter
 * order. getRoot returns the ConstraintLayout given first.
 */
public final class JobFragmentPositionWikiHeadBinding implements ViewBinding {

    /**
     * This field and getRoot hold the same object, the first constructor argument.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BannerViewPager bannerPager;

    /**
     * A ConstraintLayout Group changes the visibility of the views it references. Hiding
     * firstGroup or secondGroup can therefore hide other views of this layout at once.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public JobFragmentPositionWikiHeadBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BannerViewPager bannerPager, @NonNull Group firstGroup,
            @NonNull Group secondGroup, @NonNull RecyclerView recyclerView,
            @NonNull ShapeTextView shapeText, @NonNull ShapeView shapeView,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        // firstGroup and secondGroup, and firstText and secondText, share types, so swapped
        // arguments compile but fill the wrong fields.
        this.rootLayout = rootLayout;
        this.bannerPager = bannerPager;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.recyclerView = recyclerView;
        this.shapeText = shapeText;
        this.shapeView = shapeView;
        this.tabLayout = tabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that contains the other nine views.
        return rootLayout;
    }
}
