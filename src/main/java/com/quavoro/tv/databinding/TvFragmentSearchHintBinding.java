package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentSearchHintBinding implements ViewBinding {

/**
 * The root is a NestedScrollView. getRoot returns it, not the RecyclerView, as the view to attach.
 */
@NonNull
public final NestedScrollView root;

@NonNull
public final ImageView imageView;

@NonNull
public final RecyclerView recyclerView;

public TvFragmentSearchHintBinding(@NonNull NestedScrollView rootView,
        @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
