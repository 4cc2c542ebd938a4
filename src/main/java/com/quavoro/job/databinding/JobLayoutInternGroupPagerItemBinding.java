package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The RecyclerView is the whole layout, so getRoot and getRecyclerView return the same view.
 */
public final class JobLayoutInternGroupPagerItemBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public JobLayoutInternGroupPagerItemBinding(@NonNull final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return recyclerView;
    }

}
