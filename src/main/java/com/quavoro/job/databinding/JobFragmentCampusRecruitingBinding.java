package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class JobFragmentCampusRecruitingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * firstLayout and secondLayout form a same-typed pair, as do firstText and secondText. Swapped
     * arguments compile and leave each field naming the other view. getRoot() returns rootLayout,
     * not listView.
     */
    public JobFragmentCampusRecruitingBinding(@NonNull FrameLayout rootLayout,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull RecyclerView listView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
