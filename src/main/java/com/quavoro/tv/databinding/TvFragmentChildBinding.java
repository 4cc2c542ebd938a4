package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;

public final class TvFragmentChildBinding implements ViewBinding {

@NonNull
public final AppRefreshLayout root;

@NonNull
public final LinearLayout linearLayout;

@NonNull
public final RecyclerView recyclerView;

/**
 * Unlike most bindings here, the root is the last argument, so callers must pass the
 * AppRefreshLayout third.
 */
public TvFragmentChildBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
        @NonNull AppRefreshLayout rootView) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
