package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * A single ShapeTextView root. There are no child views to look up.
 */
public final class TvItemImGiftBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public TvItemImGiftBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
