package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the similar-positions container; the LinearLayout is the root that getRoot returns.
 */
public final class JobViewPositionSimilarContainerBinding implements ViewBinding {
    public final View view;

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    /**
     * The arguments run root, list, view, which is not the order the fields are declared in.
     */
    public JobViewPositionSimilarContainerBinding(LinearLayout linearLayout, RecyclerView recyclerView, View view) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
