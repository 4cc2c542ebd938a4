package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * The root FrameLayout is a separate view from refreshLayout. The recycler and the state layout
 * are their own fields, not reached through refreshLayout.
 */
public final class CommunityFragmentCategoryBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateLayout;

    /**
     * Nothing is attached or configured here. The constructor only keeps the five references.
     */
    public CommunityFragmentCategoryBinding(@NonNull FrameLayout rootLayout,
            @NonNull AppRefreshLayout refreshLayout, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
