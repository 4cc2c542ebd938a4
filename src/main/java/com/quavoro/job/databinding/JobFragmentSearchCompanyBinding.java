package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * Holds views for the company search page: two frames, a divider, a refresh layout, a list, a
 * state page and two texts.
 */
public final class JobFragmentSearchCompanyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    /**
     * Typed as plain View, so any view the layout puts in this slot fits.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * firstFrame and secondFrame share a type, as do firstText and secondText. Position alone
     * decides which field each view lands in.
     */
    public JobFragmentSearchCompanyBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull View divider, @NonNull AppRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout statePage,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statePage = statePage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
