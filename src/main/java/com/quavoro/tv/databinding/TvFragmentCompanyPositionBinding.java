package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class TvFragmentCompanyPositionBinding implements ViewBinding {

@NonNull
public final StateFrameLayout root;

@NonNull
public final RecyclerView recyclerView;

/**
 * This field shares its type with root, so the constructor cannot tell the two apart by type.
 * Argument order alone decides which is which.
 */
@NonNull
public final StateFrameLayout stateFrameLayout;

public TvFragmentCompanyPositionBinding(@NonNull StateFrameLayout rootView,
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
