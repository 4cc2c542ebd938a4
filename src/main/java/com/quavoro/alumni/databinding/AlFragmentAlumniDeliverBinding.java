package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment binding rooted in a NestedScrollView. It pairs three LinearLayouts with three
 * RecyclerViews by position.
 */
public final class AlFragmentAlumniDeliverBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    /**
     * Layouts come first, then recycler views, each in first-to-third order. Same-typed arguments
     * swap without a compile error.
     */
    public AlFragmentAlumniDeliverBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3) {
        this.rootView = nestedScrollView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.thirdRecyclerView = recyclerView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
