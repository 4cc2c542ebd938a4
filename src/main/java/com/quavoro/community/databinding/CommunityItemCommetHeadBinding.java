package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a comment section header; titleText is its only child reference.
 */
public final class CommunityItemCommetHeadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView titleText;

  public CommunityItemCommetHeadBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  /**
   * Returns the FrameLayout passed in, not titleText.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
