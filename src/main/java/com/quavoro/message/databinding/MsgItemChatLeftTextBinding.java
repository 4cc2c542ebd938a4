/*
 * Binds the msg_item_chat_left_text layout: a ConstraintLayout root with a RoundImageView, two
 * TextViews and a ShapeTextView, all required. inflate builds the tree, and bind resolves the four
 * children in order. bind returns the holder, or throws with the first missing ID's name.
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
import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemChatLeftTextBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView avatarImage;
    public final TextView nameText;
    public final ShapeTextView contentText;
    public final TextView timeText;

    /**
     * Parameter order matches the lookup order in bind, after the root. nameText and timeText
     * share a type, so swapping them would compile and bind the wrong view.
     */
    public MsgItemChatLeftTextBinding(
        ConstraintLayout rootLayout,
        RoundImageView avatarImage,
        TextView nameText,
        ShapeTextView contentText,
        TextView timeText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

  @NonNull
  public static MsgItemChatLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true; parent must
   * then be non-null.
   */
  @NonNull
  public static MsgItemChatLeftTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_chat_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatLeftTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException.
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

      id = R.id.content_text;
      // The content_text view must be a ShapeTextView; a plain TextView with that ID would fail
      // this assignment with ClassCastException.
      ShapeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new MsgItemChatLeftTextBinding(rootLayout, avatarImage, nameText, contentText, timeText);
    }
    // Example: a missing content_text leaves id as R.id.content_text, and the message ends with
    // id/content_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
