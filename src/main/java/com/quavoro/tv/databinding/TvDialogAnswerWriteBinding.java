package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static TvDialogAnswerWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogAnswerWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_answer_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogAnswerWriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_second;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      return new TvDialogAnswerWriteBinding((LinearLayout) rootView, editText, frameLayout, shapeTextView, textView, textViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
