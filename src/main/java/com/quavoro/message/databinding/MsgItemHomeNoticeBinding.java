/*
 * Binds the msg_item_home_notice layout: a RoundImageView icon and three TextViews under a
 * ConstraintLayout root, found by id in bind and stored in public final fields. inflate inflates
 * the layout and delegates to bind; a missing id makes bind throw a NullPointerException naming
 * it.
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

public final class MsgItemHomeNoticeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView iconImage;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Text parameters run title, content, time, whereas bind finds content, time, title; the call
     * in bind must follow this list, since a mix-up among the three TextViews still compiles.
     */
    public MsgItemHomeNoticeBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView iconImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView timeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

  @NonNull
  public static MsgItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater; parent supplies layout params, and addView below attaches on
    // request.
    View root = inflater.inflate(R.layout.msg_item_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched; e.g. if time_text is absent, icon_image and content_text
    // are found and the exception names time_text, leaving title_text unsearched.
    missingId: {
      id = R.id.icon_image;
      RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MsgItemHomeNoticeBinding((ConstraintLayout) rootView, iconImage, titleText, contentText, timeText);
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
