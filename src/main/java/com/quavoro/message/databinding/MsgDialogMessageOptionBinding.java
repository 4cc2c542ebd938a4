/*
 * Binds the msg_dialog_message_option layout: a LinearLayout root with two option rows, a
 * SwitchButton and two label TextViews, all required. inflate creates the tree and calls bind.
 * bind resolves the five children in order and constructs the holder, or throws naming the first
 * ID it could not find.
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

import androidx.viewbinding.ViewBinding;

import com.quavoro.switchbutton.SwitchButton;

public final class MsgDialogMessageOptionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout firstOption;
    public final SwitchButton switchButton;
    public final LinearLayout secondOption;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Argument order matches the lookup order in bind, after the root. The two LinearLayouts share
     * a type, as do the two TextViews, so a swapped pair would compile but bind the wrong view.
     */
    public MsgDialogMessageOptionBinding(
        LinearLayout rootLayout,
        LinearLayout firstOption,
        SwitchButton switchButton,
        LinearLayout secondOption,
        TextView firstLabel,
        TextView secondLabel
    ) {
        this.rootLayout = rootLayout;
        this.firstOption = firstOption;
        this.switchButton = switchButton;
        this.secondOption = secondOption;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

  @NonNull
  public static MsgDialogMessageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached; the root is added to parent only when attachToParent is true, and parent
   * must then not be null.
   */
  @NonNull
  public static MsgDialogMessageOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_message_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogMessageOptionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched; a break out of the block leaves the missing one here.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any child
      // is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.first_option;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.second_option;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new MsgDialogMessageOptionBinding(rootLayout, firstOption, switchButton, secondOption, firstLabel, secondLabel);
    }
    // Example: if first_option and switch_button are present but second_option is absent, the
    // third check breaks and the message ends with id/second_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
