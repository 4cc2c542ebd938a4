/*
 * Gives typed access to the activity_post_detail layout: a LinearLayout root with an image button
 * and a shape text view. inflate builds the layout, attaches it only on request, and passes the
 * root to bind. bind builds the binding only when both ids resolve, and otherwise throws with the
 * name of the first missing one.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeTextView;

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivLike;

  @NonNull
  public final ShapeTextView tvReply;

  /**
   * Private, so instances come only from bind, once both views are known to be non-null.
   */
  private ActivityPostDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivLike,
      @NonNull ShapeTextView tvReply) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent when attachToParent is true;
   * that case requires a non-null parent.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // iv_Like is checked first, so when both views are missing the message names iv_Like.
      id = R.id.iv_Like;
      ImageButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      // This ShapeTextView comes from com.quavoro.shape.widget, not baselibrary. The layout must
      // declare that class.
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Casts the given view to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityPostDetailBinding((LinearLayout) rootView, ivLike, tvReply);
    }
    // getResourceName produces the package:id/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
