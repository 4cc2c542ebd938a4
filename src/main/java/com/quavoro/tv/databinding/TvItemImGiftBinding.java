/*
 * Wraps the tv_item_im_gift layout, whose root is itself a ShapeTextView; bind only casts it, with
 * no id lookups, so there is no missing-view error path.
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

public final class TvItemImGiftBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Stores the single root view; the binding has no other fields.
   */
  public TvItemImGiftBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TvItemImGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemImGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the ShapeTextView for bind; attaching goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_im_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemImGiftBinding bind(@NonNull View rootView) {
    {
      // Throws ClassCastException if the inflated root is not a ShapeTextView; no child views are
      // checked.
      return new TvItemImGiftBinding((ShapeTextView) rootView);
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
