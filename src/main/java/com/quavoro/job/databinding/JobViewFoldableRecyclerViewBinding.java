package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.BlockRecyclerView;
import com.quavoro.job.ui.home.widget.NestedScrollingContainer;

/**
 * getRoot returns foldableView typed as plain View. The container and the recycler are reached
 * only through their own fields.
 */
public final class JobViewFoldableRecyclerViewBinding implements ViewBinding {
    public final View foldableView;

    public final NestedScrollingContainer container;

    public final BlockRecyclerView recyclerView;

    public JobViewFoldableRecyclerViewBinding(View foldableView, NestedScrollingContainer container, BlockRecyclerView recyclerView) {
        this.foldableView = foldableView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.foldableView;
    }
}
