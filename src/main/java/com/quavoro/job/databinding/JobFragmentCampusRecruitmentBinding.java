package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView;
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout;

/**
 * The root is a NestedAppRefreshLayout and listView is a FoldHeaderRecyclerView. getRoot() returns
 * the refresh layout, not the list.
 */
public final class JobFragmentCampusRecruitmentBinding implements ViewBinding {
    @NonNull
    public final NestedAppRefreshLayout rootView;

    @NonNull
    public final FoldHeaderRecyclerView listView;

    public JobFragmentCampusRecruitmentBinding(@NonNull NestedAppRefreshLayout rootView,
            @NonNull FoldHeaderRecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
