/*
 * Binds the msg_item_chat_hire layout: a ConstraintLayout root with two TextViews and a plain
 * View, all required. inflate builds the tree, and bind finds the three children. If one is
 * missing, bind throws with that ID's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MsgItemChatHireBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final TextView hireText;
    /**
     * Typed as plain View, so any widget carrying status_dot satisfies the lookup.
     */
    public final View statusDot;
    public final TextView timeText;

    public MsgItemChatHireBinding(
        ConstraintLayout rootLayout,
        TextView hireText,
        View statusDot,
        TextView timeText
    ) {
        this.rootLayout = rootLayout;
        this.hireText = hireText;
        this.statusDot = statusDot;
        this.timeText = timeText;
    }

  @NonNull
  public static MsgItemChatHireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static MsgItemChatHireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_chat_hire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatHireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so another root type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.hire_text;
      TextView hireText = ViewBindings.findChildViewById(rootView, id);
      if (hireText == null) {
        break missingId;
      }

      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new MsgItemChatHireBinding(rootLayout, hireText, statusDot, timeText);
    }
    // Example: if hire_text is found but status_dot is absent, id is R.id.status_dot and the
    // message ends with id/status_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
