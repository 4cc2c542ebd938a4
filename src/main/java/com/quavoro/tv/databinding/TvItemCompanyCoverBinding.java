/*
 * Wraps the tv_item_company_cover layout, whose root view is itself the single RoundImageView, so
 * the binding holds only that view and makes no child lookups.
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

import com.quavoro.roundview.RoundImageView;

public final class TvItemCompanyCoverBinding implements ViewBinding {
  @NonNull
  public final RoundImageView coverImage;

  /**
   * The root is stored as coverImage; there is no separate rootView field, and getRoot returns
   * this same view.
   */
  public TvItemCompanyCoverBinding(@NonNull RoundImageView rootView) {
    this.coverImage = rootView;
  }

  @NonNull
  public static TvItemCompanyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemCompanyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_company_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only casts, so this path fails only if the inflated root is not a RoundImageView.
    return bind(root);
  }

  @NonNull
  public static TvItemCompanyCoverBinding bind(@NonNull View rootView) {
    {
      // With no child lookup there is no missing-id path; this cast is the only check and throws
      // ClassCastException for any root that is not a RoundImageView.
      return new TvItemCompanyCoverBinding((RoundImageView) rootView);
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return coverImage;
  }

}
