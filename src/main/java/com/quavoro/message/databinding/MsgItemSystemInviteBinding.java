/*
 * Binds msg_item_system_invite: a ConstraintLayout root with an avatar and five TextViews for
 * title, content, time, action and status. inflate creates the tree and hands it to bind. bind
 * finds the six children by id, stops at the first absent one, and builds the binding only when
 * none is missing. getRoot later returns the same root view.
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

public final class MsgItemSystemInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView statusText;

    /**
     * The constructor performs no checks; bind is the path that guarantees each view is non-null.
     */
    public MsgItemSystemInviteBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RoundImageView avatar,
                                      @NonNull TextView titleText,
                                      @NonNull TextView contentText,
                                      @NonNull TextView timeText,
                                      @NonNull TextView actionText,
                                      @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.statusText = statusText;
    }

  @NonNull
  public static MsgItemSystemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, routed through the three-argument
    // inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemSystemInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent never reaches the inflater. A true value is honoured by addView below, and
    // that call throws if parent is null.
    View root = inflater.inflate(R.layout.msg_item_system_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemSystemInviteBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on any break it still holds the id that failed. For
    // example, a layout without status_text passes the first five checks and reports status_text.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires a ConstraintLayout
      // root.
      return new MsgItemSystemInviteBinding((ConstraintLayout) rootView, avatar, titleText, contentText, timeText, actionText, statusText);
    }
    // The exception message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
