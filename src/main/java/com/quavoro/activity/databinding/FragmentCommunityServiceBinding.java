/*
 * Inflates the fragment_community_service layout and wraps its FrameLayout root as a ViewBinding;
 * with no child fields, getRoot is the only way into the hierarchy.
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

public final class FragmentCommunityServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommunityServiceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it to the parent.
    View root = inflater.inflate(R.layout.fragment_community_service, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, so an attachToParent of true needs a non-null parent or this
      // call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentCommunityServiceBinding((FrameLayout) rootView);
  }
}
