package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * This has an AppRefreshLayout root with a RecyclerView and a StateFrameLayout. Each is fixed at
 * construction and never reassigned.
 */
public final class TvFragmentSearchResultCompanyBinding implements ViewBinding {

@NonNull
public final AppRefreshLayout root;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final StateFrameLayout stateFrameLayout;

public TvFragmentSearchResultCompanyBinding(@NonNull AppRefreshLayout rootView,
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
