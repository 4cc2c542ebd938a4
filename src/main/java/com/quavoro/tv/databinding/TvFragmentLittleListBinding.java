package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * The root is the AppRefreshLayout, so getRoot returns the refresh container rather than the list.
 * The RecyclerView and StateFrameLayout are reached through their own fields.
 */
public final class TvFragmentLittleListBinding implements ViewBinding {

@NonNull
public final AppRefreshLayout root;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final StateFrameLayout stateFrameLayout;

public TvFragmentLittleListBinding(@NonNull AppRefreshLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
