/*
 * Binds the item_textview layout, which is one TextView acting as both root and rvItemTextview.
 * inflate creates it and bind wraps it without looking up any child.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class ItemTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rvItemTextview;

  private ItemTextviewBinding(@NonNull TextView rootView, @NonNull TextView rvItemTextview) {
    this.rootView = rootView;
    this.rvItemTextview = rvItemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // Null has to be caught here because the cast below would pass it through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvItemTextview and the root are the same view. A layout whose root is not a TextView throws
    // ClassCastException here.
    TextView rvItemTextview = (TextView) rootView;

    return new ItemTextviewBinding((TextView) rootView, rvItemTextview);
  }
}
