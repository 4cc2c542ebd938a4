/*
 * Gives typed access to a quiz dialog layout rooted in a LinearLayout, with a close image, a
 * title, a tip text, a text input and a submit button. inflate builds the tree from
 * R.layout.tv_dialog_answer_write and passes the root to bind. bind looks up the five children by
 * id in order and throws a NullPointerException naming the first absent id. The fields
 * answerCancelIv and etInput come from R.id.close_image and R.id.input_text.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.tv.R;

/**
 * The write-in quiz sheet (AnswerWriteDialog): its close button, title, "last question" tip, input and submit button.
 */
public final class TvDialogAnswerWriteBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final AppCompatImageView answerCancelIv;

  public final AppCompatTextView titleText;

  public final TextView lastTipText;

  public final EditText etInput;

  public final ShapeTextView submitButton;

  /**
   * Stores the views positionally without checks. The root parameter rootView goes into the field
   * rootLayout.
   */
  public TvDialogAnswerWriteBinding(LinearLayout rootView, AppCompatImageView answerCancelIv, AppCompatTextView titleText, TextView lastTipText, EditText etInput, ShapeTextView submitButton) {
    this.rootLayout = rootView;
    this.answerCancelIv = answerCancelIv;
    this.titleText = titleText;
    this.lastTipText = lastTipText;
    this.etInput = etInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public static TvDialogAnswerWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogAnswerWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses attachToRoot false so parent only shapes layout params. The explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_dialog_answer_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TvDialogAnswerWriteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this labeled block to the throw, with id naming the failing view. If
    // close_image passes but both title_text and input_text are absent, the message names
    // title_text.
    missingId: {
      id = R.id.close_image;
      AppCompatImageView answerCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (answerCancelIv == null) {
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
      id = R.id.input_text;
      // Found at R.id.input_text although the field is etInput. The lookup and the layout id must
      // stay in step.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.submit_button;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TvDialogAnswerWriteBinding((LinearLayout) rootView, answerCancelIv, titleText, lastTipText, etInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
