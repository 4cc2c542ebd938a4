/*
 * Binds the msg_dialog_chat_option layout: a LinearLayout root with an option ConstraintLayout, a
 * container LinearLayout, a SwitchButton and four option TextViews, all seven required. inflate
 * builds the tree and hands it to bind. bind looks up each child in order and returns the holder,
 * or stops at the first absent one and throws an exception naming its ID. The one-argument inflate
 * passes no parent and never attaches, so the caller places the root itself.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.switchbutton.SwitchButton;

public final class MsgDialogChatOptionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ConstraintLayout optionLayout;
    public final LinearLayout container;
    public final SwitchButton switchButton;
    public final TextView option1Text;
    public final TextView option2Text;
    public final TextView option3Text;
    public final TextView option4Text;
    /**
     * Arguments arrive in the same order that bind looks them up, with the root first.
     */
    public MsgDialogChatOptionBinding(
        LinearLayout rootLayout,
        ConstraintLayout optionLayout,
        LinearLayout container,
        SwitchButton switchButton,
        TextView option1Text,
        TextView option2Text,
        TextView option3Text,
        TextView option4Text
    ) {
        this.rootLayout = rootLayout;
        this.optionLayout = optionLayout;
        this.container = container;
        this.switchButton = switchButton;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
    }

  @NonNull
  public static MsgDialogChatOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. Attaching is a separate addView step, taken only when
   * attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static MsgDialogChatOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_chat_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogChatOptionBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the failure path after the labelled block can report which
    // one was missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.option_layout;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The message-option binding also looks up switch_button, but each binding searches only
      // beneath its own root view.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.option1_text;
      TextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2_text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.option3_text;
      TextView option3Text = ViewBindings.findChildViewById(rootView, id);
      if (option3Text == null) {
        break missingId;
      }

      id = R.id.option4_text;
      TextView option4Text = ViewBindings.findChildViewById(rootView, id);
      if (option4Text == null) {
        break missingId;
      }

      return new MsgDialogChatOptionBinding(rootLayout, optionLayout, container, switchButton, option1Text, option2Text, option3Text, option4Text);
    }
    // Example: if option3_text is absent, the three earlier lookups succeed and id ends as
    // R.id.option3_text. The message then ends with id/option3_text, and option4_text is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
