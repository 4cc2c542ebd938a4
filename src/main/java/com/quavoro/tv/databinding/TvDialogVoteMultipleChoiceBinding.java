/*
 * Binds R.layout.tv_dialog_vote_multiple_choice under a LinearLayout root. inflate creates the
 * root and passes it to bind. bind finds five children by id in order and throws a
 * NullPointerException naming the first one absent. Two fields are named for their role rather
 * than their id: buttonClose comes from close_image and buttonSubmit from submit_button.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.tv.R;

/**
 * The multiple choice vote sheet (VoteMultipleChoiceDialog): its close button, title, "last question" tip, options and submit button.
 */
public final class TvDialogVoteMultipleChoiceBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  /**
   * Found under the id close_image.
   */
  public final AppCompatImageView buttonClose;

  public final AppCompatTextView titleText;

  public final TextView lastTipText;

  public final RecyclerView recyclerView;

  /**
   * Found under the id submit_button and typed as the baselibrary ShapeTextView, so a different
   * class at that id fails the lookup's assignment with ClassCastException.
   */
  public final ShapeTextView buttonSubmit;

  /**
   * Arguments follow bind's lookup order, each stored in the field of the same name.
   */
  public TvDialogVoteMultipleChoiceBinding(LinearLayout rootView, AppCompatImageView buttonClose, AppCompatTextView titleText, TextView lastTipText, RecyclerView recyclerView, ShapeTextView buttonSubmit) {
    this.rootLayout = rootView;
    this.buttonClose = buttonClose;
    this.titleText = titleText;
    this.lastTipText = lastTipText;
    this.recyclerView = recyclerView;
    this.buttonSubmit = buttonSubmit;
  }

  @NonNull
  public static TvDialogVoteMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogVoteMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.tv_dialog_vote_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogVoteMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Order is close_image, title_text, last_tip_text, recycler_view, submit_button; e.g. with
    // recycler_view and submit_button missing, recycler_view is named in the message.
    missingId: {
      id = R.id.close_image;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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
      id = R.id.submit_button;
      ShapeTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }
      // Requires a LinearLayout root.
      return new TvDialogVoteMultipleChoiceBinding((LinearLayout) rootView, buttonClose, titleText, lastTipText, recyclerView, buttonSubmit);
    }
    // Only breaks arrive here, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
