package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * View holder for the first guide step. Every field is final and non-null and is set once, in the
 * constructor.
 */
public final class StuActivityGuideStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ChooseTypeView chooseTypeView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  public StuActivityGuideStep1Binding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ChooseTypeView chooseTypeView,
      @NonNull FrameLayout contentLayout, @NonNull Space spacer,
      @NonNull CustomTitleBar titleBar) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.chooseTypeView = chooseTypeView;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same LinearLayout passed in as rootView; ViewBinding only promises a View, so use
   * rootLayout when the LinearLayout type is needed.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
