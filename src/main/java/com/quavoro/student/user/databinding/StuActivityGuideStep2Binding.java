package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * View holder for the second guide step. All eight views are set once in the constructor and never
 * reassigned.
 */
public final class StuActivityGuideStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ShapeTextView firstTextView;

  @NonNull
  public final ShapeTextView secondTextView;

  @NonNull
  public final ShapeTextView thirdTextView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView hintTextView;

  /**
   * The three ShapeTextView arguments share one type, so swapping two of them still compiles but
   * binds each field to the wrong view.
   */
  public StuActivityGuideStep2Binding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ShapeTextView firstTextView,
      @NonNull ShapeTextView secondTextView, @NonNull ShapeTextView thirdTextView,
      @NonNull Space spacer, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView hintTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.spacer = spacer;
    this.titleBar = titleBar;
    this.hintTextView = hintTextView;
  }

  /**
   * The root is the rootView argument itself, not one of its children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
