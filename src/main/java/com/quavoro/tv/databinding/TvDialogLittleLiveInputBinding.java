package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * rootView is typed as plain View, so getRoot offers no layout-specific type. layout and mask are
 * separate fields.
 */
public final class TvDialogLittleLiveInputBinding implements ViewBinding {
  public final ShapeEditText editText;

  public final LinearLayoutCompat layout;

  public final View mask;

  public final View rootView;

  public final ShapeTextView shapeTextView;

  /**
   * Stores each argument as given, with no null check.
   */
  public TvDialogLittleLiveInputBinding(View rootView, ShapeTextView shapeTextView,
      ShapeEditText editText, LinearLayoutCompat layout, View mask) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
    this.editText = editText;
    this.layout = layout;
    this.mask = mask;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
