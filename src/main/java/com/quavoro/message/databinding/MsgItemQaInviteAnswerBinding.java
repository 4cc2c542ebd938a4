/*
 * Binds the msg_item_qa_invite_answer layout, a ConstraintLayout root with an avatar image and
 * name, title, content and time texts. Both inflate overloads build the tree and defer to bind.
 * bind checks the five ids in order and builds the binding only when every one resolves, so a
 * returned binding never has a null field.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class MsgItemQaInviteAnswerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;

    public MsgItemQaInviteAnswerBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RoundImageView avatar,
                                        @NonNull TextView nameText,
                                        @NonNull TextView titleText,
                                        @NonNull TextView contentText,
                                        @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

  @NonNull
  public static MsgItemQaInviteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to generate the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemQaInviteAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_qa_invite_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemQaInviteAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With avatar present but name_text absent, id is left as
      // R.id.name_text and the later ids are never checked.
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new MsgItemQaInviteAnswerBinding((ConstraintLayout) rootView, avatar, nameText, titleText, contentText, timeText);
    }
    // getResourceName converts the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
