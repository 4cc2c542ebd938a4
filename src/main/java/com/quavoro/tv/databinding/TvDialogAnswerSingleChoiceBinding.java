/*
 * Gives typed access to a quiz dialog layout rooted in a LinearLayout with four children: a close
 * image, a title, a tip text and a RecyclerView. inflate builds the tree from
 * R.layout.tv_dialog_answer_single_choice and passes the root to bind. bind looks up the four
 * children by id in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.tv.R;

/**
 * The single choice quiz sheet (AnswerSingleChoiceDialog): its close button, title, "last question" tip and options.
 */
public final class TvDialogAnswerSingleChoiceBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final AppCompatImageView answerCancelIv;

  public final AppCompatTextView titleText;

  public final TextView lastTipText;

  public final RecyclerView recyclerView;

  /**
   * The closeImage parameter is stored in the field answerCancelIv, and rootView in rootLayout.
   * Callers reading the fields must use those names.
   */
  public TvDialogAnswerSingleChoiceBinding(LinearLayout rootView, AppCompatImageView closeImage,
      AppCompatTextView titleText, TextView lastTipText, RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.answerCancelIv = closeImage;
    this.titleText = titleText;
    this.lastTipText = lastTipText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TvDialogAnswerSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogAnswerSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The root is added below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.tv_dialog_answer_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an exception leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static TvDialogAnswerSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the throw with id still set. If last_tip_text and
    // recycler_view are both absent, the message names last_tip_text, the earlier of the two.
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.last_tip_text;
      TextView lastTipText = ViewBindings.findChildViewById(rootView, id);
      if (lastTipText == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TvDialogAnswerSingleChoiceBinding((LinearLayout) rootView, closeImage, titleText, lastTipText,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns rootLayout widened to View. The method is not final here.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
