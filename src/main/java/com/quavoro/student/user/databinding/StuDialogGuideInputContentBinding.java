package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a nested StuPopupViewInputBinding. getRoot returns this FrameLayout, not the nested
 * binding's root.
 */
public final class StuDialogGuideInputContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final StuPopupViewInputBinding inputBinding;

  @NonNull
  public final View divider;

  public StuDialogGuideInputContentBinding(@NonNull FrameLayout rootView,
      @NonNull StuPopupViewInputBinding inputBinding, @NonNull View divider) {
    this.rootLayout = rootView;
    this.inputBinding = inputBinding;
    this.divider = divider;
  }

  /**
   * The outer FrameLayout is the root of this binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
