/*
 * Binds the item_community_comment_full layout, rooted at a LinearLayout, to eleven child views
 * including an avatar and a reply container. inflate builds the tree and hands it to bind. bind
 * resolves the eleven child IDs one by one and either returns a holder with every field set or
 * throws, naming the first absent ID. The fields are final and set once in the private
 * constructor, so a holder can only be created through bind.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ItemCommunityCommentFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ShapeLinearLayout llReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFirstReply;

  /**
   * tvLabel uses the baselibrary ShapeTextView imported above, while tvReply below uses a
   * different class with the same simple name, which is why that one is written fully qualified.
   */
  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final com.quavoro.shape.widget.ShapeTextView tvReply;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTime;

  private ItemCommunityCommentFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ShapeLinearLayout llReply, @NonNull TextView tvContent,
      @NonNull TextView tvFirstReply, @NonNull ShapeTextView tvLabel, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull com.quavoro.shape.widget.ShapeTextView tvReply,
      @NonNull TextView tvReplyCount, @NonNull TextView tvSchool, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llReply = llReply;
    this.tvContent = tvContent;
    this.tvFirstReply = tvFirstReply;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvReplyCount = tvReplyCount;
    this.tvSchool = tvSchool;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCommentFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false means the binding's root is always the
    // inflated LinearLayout, not parent.
    View root = inflater.inflate(R.layout.item_community_comment_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCommentFullBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    // Lookups follow the field order, so if tv_like and tv_time are both absent the exception
    // names tv_like.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches below rootView only; a match of the wrong class fails the
      // implicit cast with ClassCastException rather than breaking out.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      ShapeLinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_first_reply;
      TextView tvFirstReply = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReply == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      // The fully qualified type keeps this lookup bound to the shape.widget ShapeTextView,
      // matching the tvReply field, not the imported baselibrary one.
      com.quavoro.shape.widget.ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all eleven arguments are non-null; the root
      // cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemCommunityCommentFullBinding((LinearLayout) rootView, ivAvatar, llReply,
          tvContent, tvFirstReply, tvLabel, tvLike, tvName, tvReply, tvReplyCount, tvSchool,
          tvTime);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
