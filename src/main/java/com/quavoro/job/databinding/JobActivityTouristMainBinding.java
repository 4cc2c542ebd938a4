package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class JobActivityTouristMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final AppRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateFrameLayout stateLayout;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final View dividerView;

    /**
     * dividerView is typed only as View, so any view passed there compiles. The other parameters
     * all have distinct types.
     */
    public JobActivityTouristMainBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppPrimaryButton primaryButton, @NonNull FrameLayout contentLayout,
            @NonNull AppRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }

    /**
     * The root is rootLayout, not contentLayout or stateLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
