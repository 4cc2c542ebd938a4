/*
 * Binds the msg_item_chat_resume layout: a ConstraintLayout root with a RoundImageView and a name
 * TextView, both required. inflate builds the tree, and bind finds the two children. If one is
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

import com.quavoro.roundview.RoundImageView;

public final class MsgItemChatResumeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView avatarImage;
    public final TextView nameText;

    public MsgItemChatResumeBinding(
        ConstraintLayout rootLayout,
        RoundImageView avatarImage,
        TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

  @NonNull
  public static MsgItemChatResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true; parent must
   * then be non-null.
   */
  @NonNull
  public static MsgItemChatResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_chat_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new MsgItemChatResumeBinding(rootLayout, avatarImage, nameText);
    }
    // Example: if avatar_image is absent, name_text is never looked up and the message ends with
    // id/avatar_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
