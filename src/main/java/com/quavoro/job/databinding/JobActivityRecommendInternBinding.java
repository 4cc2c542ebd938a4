package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeFrameLayout;

/**
 * Holds nine views under a FrameLayout root, including a CollapsingToolbarLayout and a
 * StateFrameLayout. The constructor stores each reference unchecked. Whoever builds it must supply
 * non-null views belonging to rootView's tree, since the final fields cannot be rebound.
 */
public final class JobActivityRecommendInternBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppPrimaryButton button;

    @NonNull
    public final ShapeFrameLayout shapeFrameLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final AppCompatTextView textView;

    public JobActivityRecommendInternBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppPrimaryButton button,
            @NonNull ShapeFrameLayout shapeFrameLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull StateFrameLayout stateFrameLayout,
            @NonNull CustomTitleBar titleBar,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.shapeFrameLayout = shapeFrameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = titleBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.textView = textView;
    }

    /**
     * Returns the FrameLayout root widened to View, as ViewBinding requires. This is the view to
     * attach to a parent.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
