package com.quavoro.tv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * View binding for the user list layout: a ShapeLinearLayout root holding one RecyclerView.
 */
public final class TvViewSxhUserListBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;

  public final RecyclerView recyclerView;

  public TvViewSxhUserListBinding(ShapeLinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
