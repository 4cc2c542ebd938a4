/*
 * Binds a dialog layout rooted at a ShapeLinearLayout to two Buttons, a divider View and two
 * AppCompatTextViews. inflate inflates the layout, attaches it to parent only when asked, and
 * calls bind. bind looks the five ids up in a fixed order and throws NullPointerException naming
 * the first one missing.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class QaDialogRepetitionTipsBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;

  public final Button cancelButton;

  public final Button confirmButton;

  public final View divider;

  public final androidx.appcompat.widget.AppCompatTextView messageText;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * The two buttons share a type and so do the two texts, so swapping cancelButton with
   * confirmButton, or titleText with messageText, at a call site compiles yet wires the wrong
   * views.
   */
  public QaDialogRepetitionTipsBinding(ShapeLinearLayout rootView,
      Button cancelButton, Button confirmButton, View divider,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDialogRepetitionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDialogRepetitionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; adding it to parent
    // happens afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.qa_dialog_repetition_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDialogRepetitionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancel, confirm, divider, title, message. If neither button exists,
    // the break comes at the first lookup, id still holds R.id.cancel_button, and the confirm
    // button is never looked up.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new QaDialogRepetitionTipsBinding((ShapeLinearLayout) rootView, cancelButton, confirmButton, divider, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
