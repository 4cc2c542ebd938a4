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
 * Binding for the multiple choice vote dialog, rooted at a LinearLayout.
 */
public final class TvDialogVoteMultipleChoiceBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final FrameLayout contentLayout;

  public final ShapeTextView submitText;

  public final AppCompatTextView titleText;

  public final TextView countText;

  /**
   * closeImage is the fourth argument. submitText is the baselibrary ShapeTextView, not
   * com.quavoro.shape.widget.ShapeTextView.
   */
  public TvDialogVoteMultipleChoiceBinding(LinearLayout rootView, FrameLayout contentLayout,
      ShapeTextView submitText, AppCompatImageView closeImage, AppCompatTextView titleText,
      RecyclerView choiceList, TextView countText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.submitText = submitText;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static TvDialogVoteMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogVoteMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_vote_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogVoteMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.submit_text;
      ShapeTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new TvDialogVoteMultipleChoiceBinding((LinearLayout) rootView, contentLayout, submitText, titleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
