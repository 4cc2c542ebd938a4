package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView;
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout;

/**
 * Same two views as the intern binding, rooted at the refresh layout. The types are separate, so
 * neither binding can stand in for the other.
 */
public final class JobFragmentOverseaBinding implements ViewBinding {

    @NonNull
    public final NestedAppRefreshLayout refreshLayout;

    @NonNull
    public final FoldHeaderRecyclerView recyclerView;

    public JobFragmentOverseaBinding(@NonNull NestedAppRefreshLayout refreshLayout,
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
