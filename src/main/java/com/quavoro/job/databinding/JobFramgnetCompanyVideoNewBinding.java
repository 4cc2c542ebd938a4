package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The two SwipeRefreshLayout fields share a type, and refreshLayout is the root. Swapping the
 * first and third arguments changes which one getRoot returns.
 */
public final class JobFramgnetCompanyVideoNewBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout secondRefreshLayout;

    public JobFramgnetCompanyVideoNewBinding(@NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout secondRefreshLayout) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.secondRefreshLayout = secondRefreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return refreshLayout;
    }
}
