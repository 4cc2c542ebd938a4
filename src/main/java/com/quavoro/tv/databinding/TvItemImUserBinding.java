/*
 * Wraps the tv_item_im_user layout, a single ShapeTextView root; bind casts it with no child
 * lookups, and getRoot returns it.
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

public final class TvItemImUserBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Holds the one root view; the binding has nothing else.
   */
  public TvItemImUserBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TvItemImUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemImUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root, not parent, is returned because attachToRoot is false; attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_im_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemImUserBinding bind(@NonNull View rootView) {
    {
      // The cast is the only check: a root of another type throws ClassCastException.
      return new TvItemImUserBinding((ShapeTextView) rootView);
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
