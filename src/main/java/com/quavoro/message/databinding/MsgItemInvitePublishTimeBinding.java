/*
 * Binds msg_item_invite_publish_time, whose root element is itself the AppCompatTextView. There
 * are no child lookups, and rootView is the only view held.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MsgItemInvitePublishTimeBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public MsgItemInvitePublishTimeBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static MsgItemInvitePublishTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemInvitePublishTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, a given parent only informs layout params. With it true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.msg_item_invite_publish_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemInvitePublishTimeBinding bind(@NonNull View rootView) {
    {
      // bind cannot report a missing id here. A root of any other type fails at this cast with
      // ClassCastException.
      return new MsgItemInvitePublishTimeBinding((AppCompatTextView) rootView);
    }
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
