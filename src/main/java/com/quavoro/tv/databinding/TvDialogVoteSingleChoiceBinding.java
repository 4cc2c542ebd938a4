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
 * Binding for the single choice vote dialog, rooted at a LinearLayout.
 */
public final class TvDialogVoteSingleChoiceBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final AppCompatTextView titleText;

  public final TextView countText;

  /**
   * closeImage comes second, before titleText. Unlike the multiple choice binding, there is no
   * submit view or content frame.
   */
  public TvDialogVoteSingleChoiceBinding(LinearLayout rootView, AppCompatImageView closeImage,
      AppCompatTextView titleText, RecyclerView choiceList, TextView countText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static TvDialogVoteSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogVoteSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_vote_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogVoteSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new TvDialogVoteSingleChoiceBinding((LinearLayout) rootView, titleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
