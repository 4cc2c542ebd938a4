/*
 * Binds a fragment layout whose root is an AppRefreshLayout wrapping a LinearLayout and a
 * RecyclerView. inflate creates the tree and bind resolves the two children, then builds the
 * binding with the root cast to AppRefreshLayout.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * In this constructor the root comes last, after the two children, so callers passing views by
 * position must follow that order.
 */
public TvFragmentChildBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
        @NonNull AppRefreshLayout rootView) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
}

  @NonNull
  public static TvFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate keeps root the layout's own root, which bind casts to
    // AppRefreshLayout.
    View root = inflater.inflate(R.layout.tv_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If linear_layout is absent, recycler_view is never looked up and the exception names
      // linear_layout.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not an AppRefreshLayout.
      return new TvFragmentChildBinding(linearLayout, recyclerView, (AppRefreshLayout) rootView);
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
