/*
 * Wraps the tv_item_im_share layout, a single ShapeTextView root; inflate hands it to bind, which
 * casts it without looking up any children.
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

public final class TvItemImShareBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * The root is the only view this binding holds.
   */
  public TvItemImShareBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TvItemImShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemImShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ShapeTextView root; addView attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_im_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemImShareBinding bind(@NonNull View rootView) {
    {
      // The cast is the whole of bind; a root of another type throws ClassCastException.
      return new TvItemImShareBinding((ShapeTextView) rootView);
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
