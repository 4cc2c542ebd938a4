package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Only the ShapeTextView root is bound. The layout has no other referenced views.
 */
public final class TvItemImUserBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public TvItemImUserBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
