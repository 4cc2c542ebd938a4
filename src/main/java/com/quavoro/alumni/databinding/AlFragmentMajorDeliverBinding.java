package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AlFragmentMajorDeliverBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both root and recyclerView are RecyclerViews, stored as passed, whether or not they are the
     * same view.
     */
    public AlFragmentMajorDeliverBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
