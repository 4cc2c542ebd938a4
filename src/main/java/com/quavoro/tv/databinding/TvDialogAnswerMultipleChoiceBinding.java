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

  @NonNull
  public static TvDialogAnswerMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogAnswerMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_answer_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogAnswerMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new TvDialogAnswerMultipleChoiceBinding((LinearLayout) rootView, frameLayout, shapeTextView, textView, textViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
