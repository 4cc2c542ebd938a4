package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.user.widget.SanukView;

/**
 * rootLayout and contentLayout are both ConstraintLayout, and only rootLayout is returned by
 * getRoot.
 */
public final class StuActivityGuideStep4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SanukView sanukViewFirst;

  @NonNull
  public final SanukView sanukViewSecond;

  @NonNull
  public final SanukView sanukViewThird;

  @NonNull
  public final SanukView sanukViewFourth;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ShapeTextView actionTextView;

  /**
   * The four SanukView arguments share a type, as do the two ConstraintLayout ones. Argument order
   * alone decides which field gets which view, and a mix-up is not caught by the compiler.
   */
  public StuActivityGuideStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageView, @NonNull Space spacer,
      @NonNull SanukView sanukViewFirst, @NonNull SanukView sanukViewSecond,
      @NonNull SanukView sanukViewThird, @NonNull SanukView sanukViewFourth,
      @NonNull TextView textView, @NonNull CustomTitleBar titleBar,
      @NonNull ShapeTextView actionTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.spacer = spacer;
    this.sanukViewFirst = sanukViewFirst;
    this.sanukViewSecond = sanukViewSecond;
    this.sanukViewThird = sanukViewThird;
    this.sanukViewFourth = sanukViewFourth;
    this.textView = textView;
    this.titleBar = titleBar;
    this.actionTextView = actionTextView;
  }

  /**
   * Returns rootLayout, never contentLayout, even though both have the same type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
