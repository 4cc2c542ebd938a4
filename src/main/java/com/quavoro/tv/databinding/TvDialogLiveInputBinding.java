package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Unlike most bindings here, the root field is named rootView and typed as a plain View, not a
 * layout class.
 */
public final class TvDialogLiveInputBinding implements ViewBinding {

  public final ImageView imageView;

  public final View rootView;

  public final EditText inputText;

  public final LinearLayout inputLayout;

  public final LinearLayout bottomLayout;

  public final View dividerView;

  /**
   * The argument order differs from the field order. inputLayout and bottomLayout are both
   * LinearLayout, so a swap between them compiles unnoticed.
   */
  public TvDialogLiveInputBinding(View rootView, ShapeTextView actionText, GridView emojiList,
      EditText inputText, LinearLayout inputLayout, ImageView imageView,
      LinearLayout bottomLayout, View dividerView) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.imageView = imageView;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
