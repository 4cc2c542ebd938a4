package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds the views of the personal description layout. Fields are final and assigned once by the
 * constructor.
 */
public final class ResumeActivityPersonalDescriptionBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppPrimaryButton button;

  /**
   * textOne is a ShapeTextView, unlike textTwo to textFour, which are AppCompatTextView.
   */
  @NonNull
  public final ShapeTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * Arguments are stored without null checks. layoutOne and layoutTwo share a type, as do textTwo,
   * textThree and textFour, so a swapped argument compiles silently.
   */
  public ResumeActivityPersonalDescriptionBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppPrimaryButton button, @NonNull ShapeTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatEditText editText,
      @NonNull View divider, @NonNull LinearLayoutCompat layoutOne,
      @NonNull LinearLayoutCompat layoutTwo, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour) {
    this.rootView = rootView;
    this.button = button;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.editText = editText;
    this.divider = divider;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.titleBar = titleBar;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
