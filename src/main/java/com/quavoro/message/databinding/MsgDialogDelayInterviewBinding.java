/*
 * Binds the msg_dialog_delay_interview layout: a LinearLayout root with a primary button, an
 * EditText and four TextViews, each required. inflate creates the tree and defers to bind. bind
 * looks up the six children in order and builds the holder, or throws naming the first absent ID.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class MsgDialogDelayInterviewBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton confirmButton;
    public final EditText inputText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView cancelText;
    /**
     * Parameter order matches the lookup order in bind, with the root first.
     */
    public MsgDialogDelayInterviewBinding(
        LinearLayout rootLayout,
        AppPrimaryButton confirmButton,
        EditText inputText,
        TextView titleText,
        TextView subtitleText,
        TextView hintText,
        TextView cancelText
    ) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.inputText = inputText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.cancelText = cancelText;
    }

  @NonNull
  public static MsgDialogDelayInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes addView throw NullPointerException. The
   * one-argument inflate avoids this by passing false.
   */
  @NonNull
  public static MsgDialogDelayInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_delay_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogDelayInterviewBinding bind(@NonNull View rootView) {
    int id;
    // Unlike most bindings here, the root is not cast before the lookups; it is cast only in the
    // return. A missing child is therefore reported first, and a wrong root type is detected only
    // after all six children are found.
    missingId: {
      // id is overwritten before each lookup, so a break leaves the failing ID in it.
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new MsgDialogDelayInterviewBinding((LinearLayout) rootView, confirmButton, inputText, titleText, subtitleText, hintText, cancelText);
    }
    // Example: for a missing hint_text, id holds R.id.hint_text here and the message ends with
    // id/hint_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
