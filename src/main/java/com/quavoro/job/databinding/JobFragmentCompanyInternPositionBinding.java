package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * Holds the root plus nine views for a list page, including a refresh wrapper, a list and a state
 * page.
 */
public final class JobFragmentCompanyInternPositionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Argument position matters. Two LinearLayout, two ImageView and two TextView parameters share
     * a type, so swapping a same-typed pair still compiles but binds the wrong views.
     */
    public JobFragmentCompanyInternPositionBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout firstLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout statePage,
            @NonNull LinearLayout secondLayout, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statePage = statePage;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns rootLayout. firstLayout and secondLayout have the same type, so pick the root by
     * name.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
