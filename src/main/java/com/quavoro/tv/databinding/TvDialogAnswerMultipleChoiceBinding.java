package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Binding for the multiple-choice answer dialog. rootView is the LinearLayout that getRoot
 * returns.
 */
public final class TvDialogAnswerMultipleChoiceBinding implements ViewBinding {
  public final FrameLayout frameLayout;

  public final LinearLayout rootView;

  /**
   * This ShapeTextView is the baselibrary shapeView class, a different type from the shape.widget
   * ShapeTextView used elsewhere.
   */
  public final ShapeTextView shapeTextView;

  public final AppCompatTextView textView;

  public final TextView textViewSecond;

  public TvDialogAnswerMultipleChoiceBinding(LinearLayout rootView, FrameLayout frameLayout,
      ShapeTextView shapeTextView, AppCompatImageView imageView, AppCompatTextView textView,
      RecyclerView recyclerView, TextView textViewSecond) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.shapeTextView = shapeTextView;
    this.textView = textView;
    this.textViewSecond = textViewSecond;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
