package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog binding that wraps the included user info layout as a nested binding, plus a plain
 * divider view.
 */
public final class QaDialogCompleteUserInfoBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final QaIncludeCompleteUserInfoBinding infoLayout;

  public final View divider;

  public QaDialogCompleteUserInfoBinding(FrameLayout rootView,
      QaIncludeCompleteUserInfoBinding infoLayout, View divider) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
