/*
 * Binds the msg_dialog_open_notification layout: a LinearLayout root with an icon image and a
 * message TextView, both required. inflate builds the tree, and bind finds the two children. If
 * either is missing, bind throws an exception naming the first one absent.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class MsgDialogOpenNotificationBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatImageView iconImage;
    public final TextView messageText;

    public MsgDialogOpenNotificationBinding(
        LinearLayout rootLayout,
        AppCompatImageView iconImage,
        TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

  @NonNull
  public static MsgDialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, which needs a non-null
   * parent. Inflation itself never attaches.
   */
  @NonNull
  public static MsgDialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogOpenNotificationBinding bind(@NonNull View rootView) {
    // Set before each of the two lookups. The failure path reports icon_image if the icon is
    // absent, and message_text otherwise.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new MsgDialogOpenNotificationBinding(rootLayout, iconImage, messageText);
    }
    // getResourceName yields the full package:type/entry name for the message, for example one
    // ending in id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
