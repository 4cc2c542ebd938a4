package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Binding whose root is a ShapeConstraintLayout, holding two input fields and two labels.
 */
public final class TvDialogCompletePersonInfoBinding implements ViewBinding {
  public final AppPrimaryButton button;

  public final AppCompatEditText editText;

  public final AppCompatEditText editTextSecond;

  public final ShapeConstraintLayout rootView;

  public final AppCompatTextView textView;

  public final AppCompatTextView textViewSecond;

  /**
   * Both edit texts share a type, as do both text views, so swapping a pair still compiles but
   * binds the wrong field.
   */
  public TvDialogCompletePersonInfoBinding(ShapeConstraintLayout rootView,
      AppPrimaryButton button, AppCompatEditText editText, AppCompatEditText editTextSecond,
      AppCompatTextView textView, AppCompatTextView textViewSecond) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.editTextSecond = editTextSecond;
    this.textView = textView;
    this.textViewSecond = textViewSecond;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
