package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static TvDialogLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogLiveInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new TvDialogLiveInputBinding((View) rootView, imageView, inputText, inputLayout, bottomLayout, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
