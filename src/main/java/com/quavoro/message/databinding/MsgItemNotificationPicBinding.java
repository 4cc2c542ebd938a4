/*
 * Binds msg_item_notification_pic, a layout whose root element is the ImageView itself. The
 * binding holds just that view, and bind performs no id lookups.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgItemNotificationPicBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public MsgItemNotificationPicBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static MsgItemNotificationPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemNotificationPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. The optional addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_notification_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemNotificationPicBinding bind(@NonNull View rootView) {
    {
      // The only failure point is this cast, which throws if the root is not an ImageView.
      return new MsgItemNotificationPicBinding((ImageView) rootView);
    }
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
