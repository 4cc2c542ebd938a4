package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * Unlike the letters and posted screens, the root here is androidx SwipeRefreshLayout rather than
 * AppRefreshLayout. Code that casts getRoot must use that type.
 */
public final class CommunityFragmentPrivateNoticeBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateLayout;

    public CommunityFragmentPrivateNoticeBinding(@NonNull SwipeRefreshLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
