/*
 * Binds the layout_divider_no_padding_new layout, which exposes nothing but its root view, so the
 * binding keeps only that view for getRoot. inflate creates the view detached, adds it to parent
 * when attachToParent is true, and passes it to bind.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class LayoutDividerNoPaddingNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDividerNoPaddingNewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerNoPaddingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerNoPaddingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_divider_no_padding_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerNoPaddingNewBinding bind(@NonNull View rootView) {
    // bind accepts a View of any type and does no lookups, so this null check is its only failure
    // case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDividerNoPaddingNewBinding(rootView);
  }
}
