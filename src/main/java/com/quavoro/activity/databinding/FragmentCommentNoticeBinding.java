/*
 * Binds the fragment_comment_notice layout, whose FrameLayout root has no child views bound by ID,
 * so the holder carries only the root.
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

public final class FragmentCommentNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommentNoticeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_comment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentNoticeBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test, which throws NullPointerException
    // with the message rootView, and the FrameLayout cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentCommentNoticeBinding((FrameLayout) rootView);
  }
}
