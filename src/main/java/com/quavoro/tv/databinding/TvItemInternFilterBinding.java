/*
 * Wraps the tv_item_intern_filter layout, a single ShapeTextView root. bind only casts it, and
 * getRoot returns it with its own type.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemInternFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Stores the single root view; there are no children to bind.
   */
  public TvItemInternFilterBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TvItemInternFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemInternFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the ShapeTextView for bind; attaching with addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tv_item_intern_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemInternFilterBinding bind(@NonNull View rootView) {
    {
      // A root that is not a ShapeTextView throws ClassCastException here.
      return new TvItemInternFilterBinding((ShapeTextView) rootView);
    }
  }

  /**
   * getRoot is narrowed to ShapeTextView, which Java allows as a covariant return, so callers get
   * the typed view without a cast.
   */
  @Override
  @NonNull
  public final ShapeTextView getRoot() {
    return rootView;
  }

}
