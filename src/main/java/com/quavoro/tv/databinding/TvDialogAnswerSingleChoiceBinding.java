package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static TvDialogAnswerSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogAnswerSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_answer_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogAnswerSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new TvDialogAnswerSingleChoiceBinding((LinearLayout) rootView, textView, textViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
