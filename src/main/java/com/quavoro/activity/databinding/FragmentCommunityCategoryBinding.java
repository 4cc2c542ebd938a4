/*
 * Binds the fragment_community_category layout to a holder of its FrameLayout root alone, since no
 * child views are bound by ID.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

import java.util.Objects;

public final class FragmentCommunityCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommunityCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below runs just when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCategoryBinding bind(@NonNull View rootView) {
    // The only checks here are this null test, which throws NullPointerException naming rootView,
    // and the FrameLayout cast that follows.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentCommunityCategoryBinding((FrameLayout) rootView);
  }
}
