package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * The root itself is the AppRefreshLayout, so getRoot returns the refresh wrapper. The recycler
 * and the state layout are kept as separate fields.
 */
public final class CommunityFragmentPrivatePostedBinding implements ViewBinding {

    @NonNull
    public final AppRefreshLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateLayout;

    public CommunityFragmentPrivatePostedBinding(@NonNull AppRefreshLayout rootLayout,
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
