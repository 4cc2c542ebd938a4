/*
 * Binds the search hint layout: a NestedScrollView root holding an ImageView and a RecyclerView.
 * inflate creates the tree unattached and calls bind, which resolves both children by id and
 * builds the binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentSearchHintBinding implements ViewBinding {

@NonNull
public final NestedScrollView root;

/**
 * A plain ImageView here, not the AppCompatImageView type that other bindings here use for
 * image_view.
 */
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

  @NonNull
  public static TvFragmentSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentSearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot true would return parent. false keeps the NestedScrollView root
    // that bind casts, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.tv_fragment_search_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentSearchHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is looked up first, so when both are absent the exception names image_view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a NestedScrollView.
      return new TvFragmentSearchHintBinding((NestedScrollView) rootView, imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
