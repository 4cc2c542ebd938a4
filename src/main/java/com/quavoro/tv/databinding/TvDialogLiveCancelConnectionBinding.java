package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root with two plain TextView fields, textView and textViewSecond.
 */
public final class TvDialogLiveCancelConnectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public final TextView textViewSecond;

  /**
   * Stores each view as given, with no null check.
   */
  public TvDialogLiveCancelConnectionBinding(LinearLayout rootView, TextView textView,
      TextView textViewSecond) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewSecond = textViewSecond;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
