package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.widge.DrawableCenterTextView;
import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the positions list screen. Views are stored as passed, with no checks.
 */
public final class AlActivityPositionsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final DrawableCenterTextView firstTextView;

    @NonNull
    public final DrawableCenterTextView secondTextView;

    @NonNull
    public final DrawableCenterTextView thirdTextView;

    @NonNull
    public final DrawableCenterTextView fourthTextView;

    /**
     * The root LinearLayout comes before the content one. The four DrawableCenterTextViews map by
     * order to first through fourth, so swapping any of them compiles but binds the wrong view.
     */
    public AlActivityPositionsListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, AppRefreshLayout appRefreshLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, DrawableCenterTextView drawableCenterTextView, DrawableCenterTextView drawableCenterTextView2, DrawableCenterTextView drawableCenterTextView3, DrawableCenterTextView drawableCenterTextView4) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.recyclerView = recyclerView;
        this.refreshLayout = appRefreshLayout;
        this.stateLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.firstTextView = drawableCenterTextView;
        this.secondTextView = drawableCenterTextView2;
        this.thirdTextView = drawableCenterTextView3;
        this.fourthTextView = drawableCenterTextView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
