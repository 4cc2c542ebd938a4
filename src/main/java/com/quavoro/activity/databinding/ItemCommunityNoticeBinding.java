/*
 * Holds final references to the twelve views of the community notice item: the avatar frame,
 * avatar image and red dot, the user name, action, content and update time texts, the llPost block
 * with ivPost and tvPostContent, and the tvComment and tvLabelStick labels. Each inflate overload
 * builds the tree from item_community_notice and passes it to bind. bind looks up every id in a
 * fixed order and only constructs the holder once all twelve are found. The private constructor is
 * reachable only from bind, so every instance comes from a complete lookup.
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

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * 社区评论，回复信息
 */
public final class ItemCommunityNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * llPost, tvComment and tvLabelStick use the shape widget types. The views under those ids must
   * be of these classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llPost;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvLabelStick;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivPost,
      @NonNull ImageView ivRedDot, @NonNull ShapeLinearLayout llPost, @NonNull TextView tvAction,
      @NonNull ShapeTextView tvComment, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvLabelStick, @NonNull TextView tvPostContent,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPost = ivPost;
    this.ivRedDot = ivRedDot;
    this.llPost = llPost;
    this.tvAction = tvAction;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLabelStick = tvLabelStick;
    this.tvPostContent = tvPostContent;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only below, and only when
    // attachToParent is true. In that case a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from fl_avatar to tv_user_name. The first null breaks out with id still set to
    // that view's id, so only one absent view is reported even if several are absent.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.ll_post;
      ShapeLinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label_stick;
      ShapeTextView tvLabelStick = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStick == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A layout whose top element is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ItemCommunityNoticeBinding((LinearLayout) rootView, flAvatar, ivAvatar, ivPost,
          ivRedDot, llPost, tvAction, tvComment, tvContent, tvLabelStick, tvPostContent,
          tvUpdateTime, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a tree
    // without tv_action yields a message ending in id/tv_action. Throwing here keeps bind from
    // ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
