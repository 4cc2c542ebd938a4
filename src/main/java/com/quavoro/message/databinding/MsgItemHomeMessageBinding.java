/*
 * Binds the msg_item_home_message layout, finding a RoundImageView and five TextViews under a
 * ConstraintLayout root and keeping them in public final fields. inflate inflates the layout and
 * delegates to bind, which throws a NullPointerException naming the first absent id. The root is
 * exposed twice: as a plain View through getRoot and as a ConstraintLayout through getRootLayout.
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

public final class MsgItemHomeMessageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final TextView badgeText;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * timeText is the second parameter although it is the fifth field and the fifth view found;
     * with five TextView parameters, bind must pass them in exactly this order for each field to
     * get its view.
     */
    public MsgItemHomeMessageBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView countText, @androidx.annotation.NonNull TextView badgeText, @androidx.annotation.NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeText = badgeText;
        this.contentText = contentText;
        this.countText = countText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use its API
     * without a cast.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

  @NonNull
  public static MsgItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching happens in the addView below
    // when asked.
    View root = inflater.inflate(R.layout.msg_item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the absent one; e.g. without
    // count_text, avatar, badge_text and content_text are found, the exception names count_text,
    // and time_text and title_text are never searched.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MsgItemHomeMessageBinding((ConstraintLayout) rootView, avatar, timeText, contentText, countText, badgeText, titleText);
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
