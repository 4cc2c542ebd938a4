package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Item binding with a single text view. getRoot returns the FrameLayout around it, not textView
 * itself.
 */
public final class StuItemRecommendContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  public StuItemRecommendContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
