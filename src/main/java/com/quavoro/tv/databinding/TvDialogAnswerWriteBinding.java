package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Binding for the written-answer dialog.
 */
public final class TvDialogAnswerWriteBinding implements ViewBinding {
  /**
   * ShapeEditText comes from shape.widget, while shapeTextView comes from baselibrary shapeView.
   * The two packages' classes are distinct types.
   */
  public final ShapeEditText editText;

  public final FrameLayout frameLayout;

  public final LinearLayout rootView;

  public final ShapeTextView shapeTextView;

  public final AppCompatTextView textView;

  public final TextView textViewSecond;

  /**
   * Arguments are stored without null checks.
   */
  public TvDialogAnswerWriteBinding(LinearLayout rootView, FrameLayout frameLayout,
      ShapeTextView shapeTextView, ShapeEditText editText, AppCompatImageView imageView,
      AppCompatTextView textView, TextView textViewSecond) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.shapeTextView = shapeTextView;
    this.editText = editText;
    this.textView = textView;
    this.textViewSecond = textViewSecond;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
