package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView;
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout;

/**
 * The refresh layout is the root, and the fold-header list is the only other field. Both are fixed
 * at construction.
 */
public final class JobFragmentInternBinding implements ViewBinding {

    @NonNull
    public final NestedAppRefreshLayout refreshLayout;

    @NonNull
    public final FoldHeaderRecyclerView recyclerView;

    public JobFragmentInternBinding(@NonNull NestedAppRefreshLayout refreshLayout,
            @NonNull FoldHeaderRecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return refreshLayout;
    }
}
