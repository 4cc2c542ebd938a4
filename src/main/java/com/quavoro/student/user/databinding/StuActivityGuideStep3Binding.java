package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * View holder for the third guide step. Its fields are final and set only by the constructor.
 */
public final class StuActivityGuideStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ShapeTextView firstTextView;

  @NonNull
  public final ShapeTextView secondTextView;

  @NonNull
  public final ChooseTypeView chooseTypeView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView hintTextView;

  /**
   * firstTextView and secondTextView have the same type; passing them in the wrong order compiles
   * and silently swaps which view each field holds.
   */
  public StuActivityGuideStep3Binding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ShapeTextView firstTextView,
      @NonNull ShapeTextView secondTextView, @NonNull ChooseTypeView chooseTypeView,
      @NonNull Space spacer, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView hintTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.chooseTypeView = chooseTypeView;
    this.spacer = spacer;
    this.titleBar = titleBar;
    this.hintTextView = hintTextView;
  }

  /**
   * Hands back rootLayout, typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
