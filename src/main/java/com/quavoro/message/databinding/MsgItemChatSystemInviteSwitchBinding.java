/*
 * Wraps a layout whose root is itself the only view, an AppCompatTextView, so binding is a single
 * cast with no child lookups.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MsgItemChatSystemInviteSwitchBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final AppCompatTextView rootView;

    public MsgItemChatSystemInviteSwitchBinding(@androidx.annotation.NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static MsgItemChatSystemInviteSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatSystemInviteSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater only borrows parent for layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.msg_item_chat_system_invite_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatSystemInviteSwitchBinding bind(@NonNull View rootView) {
    {
      // No ids are checked, so this never throws for a missing view; a root of any other type
      // fails with ClassCastException instead.
      return new MsgItemChatSystemInviteSwitchBinding((AppCompatTextView) rootView);
    }
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
