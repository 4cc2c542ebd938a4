/*
 * Inflates the msg_item_chat_right_text layout and keeps its avatar, bubble image, content text
 * and time text in public final fields beside the ConstraintLayout root. Callers either use
 * inflate, which inflates the layout and hands the root to bind, or call bind directly on a view
 * inflated elsewhere. bind searches below the root for all four children. It throws a
 * NullPointerException naming the first id it cannot find, so every field of a built binding is
 * non-null.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class MsgItemChatRightTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final ImageView bubbleImage;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    public MsgItemChatRightTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull ImageView bubbleImage, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bubbleImage = bubbleImage;
        this.contentText = contentText;
        this.timeText = timeText;
    }

  @NonNull
  public static MsgItemChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent is still used to build the root's
    // layout params while the attach step stays explicit.
    View root = inflater.inflate(R.layout.msg_item_chat_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatRightTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the absent view; e.g. if
    // bubble_image is missing, avatar is found, the block exits with id = R.id.bubble_image, and
    // content_text and time_text are never looked up.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bubble_image;
      ImageView bubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImage == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MsgItemChatRightTextBinding((ConstraintLayout) rootView, avatar, bubbleImage, contentText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
