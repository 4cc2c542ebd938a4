/*
 * Binds the action row of a community post: a flLike frame holding the ivLike animation view, an
 * option icon, and the tvComment, tvLike and tvShare texts. Each inflate overload builds the tree
 * from item_community_post and hands it to bind. bind resolves the six ids in field order and
 * fails with the name of the first one it cannot find. Fields are final, so a holder always points
 * at the views found when it was bound.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.activity.R;

/**
 * 点赞，评论，分享
 */
public final class ItemCommunityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLike;

  /**
   * Despite its iv prefix this is a LottieAnimationView. The view under iv_like must be that
   * class, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  private ItemCommunityPostBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLike,
      @NonNull LottieAnimationView ivLike, @NonNull ImageView ivOption,
      @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.flLike = flLike;
    this.ivLike = ivLike;
    this.ivOption = ivOption;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached row whose root layout_
    // attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens in the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. If tv_like is absent, for instance, the break
    // leaves id equal to R.id.tv_like and tv_share is never searched.
    missingId: {
      id = R.id.fl_like;
      FrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout to satisfy this cast.
      return new ItemCommunityPostBinding((LinearLayout) rootView, flLike, ivLike, ivOption,
          tvComment, tvLike, tvShare);
    }
    // The numeric id is converted to its resource name, so the message reads as the layout's id
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
