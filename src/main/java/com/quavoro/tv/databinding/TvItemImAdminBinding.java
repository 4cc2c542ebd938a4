/*
 * Wraps the tv_item_im_admin layout, whose root is a single ShapeTextView; bind only casts the
 * root, with no child lookups, and getRoot returns it unchanged.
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

public final class TvItemImAdminBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * The root view is the whole binding; there are no children to hold.
   */
  public TvItemImAdminBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TvItemImAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemImAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind gets the ShapeTextView itself rather than parent; attaching
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_im_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemImAdminBinding bind(@NonNull View rootView) {
    {
      // The only check is this cast, which throws ClassCastException if the root is not a
      // ShapeTextView.
      return new TvItemImAdminBinding((ShapeTextView) rootView);
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
