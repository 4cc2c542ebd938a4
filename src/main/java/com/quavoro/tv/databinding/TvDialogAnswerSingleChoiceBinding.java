package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the single-choice answer dialog. Only rootView, textView and textViewSecond are
 * exposed as fields.
 */
public final class TvDialogAnswerSingleChoiceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView textView;

  /**
   * A plain TextView, unlike textView, which is an AppCompatTextView.
   */
  public final TextView textViewSecond;

  public TvDialogAnswerSingleChoiceBinding(LinearLayout rootView, AppCompatImageView imageView,
      AppCompatTextView textView, RecyclerView recyclerView, TextView textViewSecond) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewSecond = textViewSecond;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
