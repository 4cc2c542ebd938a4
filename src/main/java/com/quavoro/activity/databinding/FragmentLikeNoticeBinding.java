/*
 * Wraps the like-notice fragment layout, which exposes no child views and only a FrameLayout root.
 * bind just checks the root for null and casts it.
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

public final class FragmentLikeNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLikeNoticeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_like_notice, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeNoticeBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only thing bind verifies before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new FragmentLikeNoticeBinding((FrameLayout) rootView);
  }
}
