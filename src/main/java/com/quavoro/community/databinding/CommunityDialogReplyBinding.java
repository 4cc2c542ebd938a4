/*
 * Gives typed access to the reply dialog: a ShapeLinearLayout root holding a CustomEditText input,
 * a ShapeTextView send button and a send TextView. inflate builds the tree and passes its root to
 * bind. bind finds the three children by id in order and throws a NullPointerException naming the
 * first absent id, so a returned instance always has all three.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.dialog.CustomEditText;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityDialogReplyBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final CustomEditText inputEditText;

    @NonNull
    public final ShapeTextView sendButton;

    @NonNull
    public final TextView sendText;

    public CommunityDialogReplyBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull CustomEditText inputEditText, @NonNull ShapeTextView sendButton,
            @NonNull TextView sendText) {
        this.rootLayout = rootLayout;
        this.inputEditText = inputEditText;
        this.sendButton = sendButton;
        this.sendText = sendText;
    }

  @NonNull
  public static CommunityDialogReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses the parent for layout params only; addView below attaches the root and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the missing view's id in place for the
    // message.
    missingId: {
      // Checked in the order input_edit_text, send_button, send_text.
      id = R.id.input_edit_text;
      CustomEditText inputEditTextFound = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextFound == null) {
        break missingId;
      }

      id = R.id.send_button;
      ShapeTextView sendButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonFound == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendTextFound = ViewBindings.findChildViewById(rootView, id);
      if (sendTextFound == null) {
        break missingId;
      }
      // The root must be a ShapeLinearLayout; any other root type throws ClassCastException here.
      return new CommunityDialogReplyBinding((ShapeLinearLayout) rootView, inputEditTextFound, sendButtonFound, sendTextFound);
    }
    // Example: if send_button is absent, the message names send_button, and send_text is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
