/*
 * Binds R.layout.tv_dialog_portrait_question: a question layout, a RecyclerView, a
 * StateFrameLayout, a submit text and a close image under a ConstraintLayout root. inflate gives
 * the new root to bind, which checks the five ids in order and throws for the first one absent.
 * The constructor takes closeImage third, while bind looks it up last.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * submitText uses the baselibrary ShapeTextView. That is a different class from
 * com.quavoro.shape.widget.ShapeTextView, which other bindings here use.
 */
public final class TvDialogPortraitQuestionBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final LinearLayout questionLayout;

  public final RecyclerView questionList;

  public final StateFrameLayout stateLayout;

  public final ShapeTextView submitText;

  public final ImageView closeImage;

  /**
   * Arguments map to fields by name, not by position; the order is root, questionLayout,
   * closeImage, questionList, stateLayout, submitText.
   */
  public TvDialogPortraitQuestionBinding(ConstraintLayout rootView, LinearLayout questionLayout,
      ImageView closeImage, RecyclerView questionList, StateFrameLayout stateLayout,
      ShapeTextView submitText) {
    this.rootLayout = rootView;
    this.questionLayout = questionLayout;
    this.questionList = questionList;
    this.stateLayout = stateLayout;
    this.submitText = submitText;
    this.closeImage = closeImage;
  }

  @NonNull
  public static TvDialogPortraitQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogPortraitQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.tv_dialog_portrait_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogPortraitQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is question_layout, question_list, state_layout, submit_text, close_image; e.g.
    // if state_layout and close_image are both missing, the message names state_layout only.
    missingId: {
      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.submit_text;
      // The assignment casts the generic lookup result to the baselibrary ShapeTextView imported
      // above, so a view of another class under submit_text fails here with ClassCastException.
      ShapeTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // closeImage moves ahead of questionList to match the constructor's parameter order; the
      // root must be a ConstraintLayout.
      return new TvDialogPortraitQuestionBinding((ConstraintLayout) rootView, questionLayout, closeImage, questionList, stateLayout, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
