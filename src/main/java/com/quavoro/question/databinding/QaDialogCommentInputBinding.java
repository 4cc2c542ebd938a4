package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog binding whose input area is a nested binding for an included layout, not a plain view.
 */
public final class QaDialogCommentInputBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final QaIncludeCommentInputLayoutBinding inputLayout;

  /**
   * inputLayout is passed in whole, so it has to be built before this binding.
   */
  public QaDialogCommentInputBinding(FrameLayout rootView,
      QaIncludeCommentInputLayoutBinding inputLayout, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputLayout = inputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
