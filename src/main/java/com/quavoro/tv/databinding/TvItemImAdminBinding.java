package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The layout is one ShapeTextView, serving as both root and only bound view.
 */
public final class TvItemImAdminBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public TvItemImAdminBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
