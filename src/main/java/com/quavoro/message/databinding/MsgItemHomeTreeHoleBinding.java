/*
 * Binds the msg_item_home_tree_hole layout: a RoundImageView avatar and four TextViews under a
 * ConstraintLayout root, found by id in bind and held in public final fields. inflate inflates the
 * layout and delegates to bind, which can also wrap a view inflated elsewhere. The first absent id
 * ends bind with a NullPointerException naming it.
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

public final class MsgItemHomeTreeHoleBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatarImage;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Texts run title, content, time, count here, unlike bind's lookup order; with four TextView
     * parameters, a mismatch in bind's call compiles and puts a view in the wrong field.
     */
    public MsgItemHomeTreeHoleBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatarImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull TextView countText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.countText = countText;
    }

  @NonNull
  public static MsgItemHomeTreeHoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeTreeHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; parent shapes layout params, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.msg_item_home_tree_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeTreeHoleBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being searched; e.g. if count_text is absent, avatar_image and
    // content_text are found, the exception names count_text, and time_text and title_text are
    // skipped.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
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

      return new MsgItemHomeTreeHoleBinding((ConstraintLayout) rootView, avatarImage, titleText, contentText, timeText, countText);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
