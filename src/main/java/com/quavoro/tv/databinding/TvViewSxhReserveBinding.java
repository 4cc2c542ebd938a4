/*
 * Inflates the tv_view_sxh_reserve layout and wraps its ConstraintLayout root. bind performs no
 * child lookups, so it never throws for a missing view, and the binding exposes only rootView.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class TvViewSxhReserveBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored; the four view arguments are accepted but not kept, and bind passes
   * null for each.
   */
  public TvViewSxhReserveBinding(ConstraintLayout rootView,
      AppCompatTextView info, AppCompatTextView progress,
      AppCompatTextView title, AppPrimaryButton updateButton) {
    this.rootView = rootView;
  }

  @NonNull
  public static TvViewSxhReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSxhReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_view_sxh_reserve, parent, false);
    // parent must be non-null when attachToParent is true; inflating with attachToRoot false and
    // then calling addView attaches the view exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSxhReserveBinding bind(@NonNull View rootView) {
    {
      return new TvViewSxhReserveBinding((ConstraintLayout) rootView, null, null, null, null);
    }
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
