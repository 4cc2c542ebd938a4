package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a ShapeTextView and the only view this binding exposes.
 */
public final class TvItemImShareBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public TvItemImShareBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
