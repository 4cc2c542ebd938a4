/*
 * Binds the comment detail part layout, with a LinearLayout root, to an avatar, texts for
 * nickname, content, time, like count, reply count and floor, and a tag. The inflate overloads
 * inflate community_part_activity_comment_detail and pass the view to bind. bind looks up eight
 * required children in a fixed order and throws a NullPointerException naming the first missing
 * id. The tag is the baselibrary ShapeTextView, not the one in the shape package that other
 * bindings use.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.roundview.RoundImageView;

public final class CommunityPartActivityCommentDetailBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final LinearLayout root;

    public final RoundImageView avatar;
    public final TextView nickname;
    public final TextView content;
    /**
     * Typed as the baselibrary ShapeTextView. The view behind R.id.tag must be that class, or the
     * assignment from findChildViewById fails at runtime.
     */
    public final ShapeTextView tag;
    public final TextView time;
    public final TextView likeCount;
    public final TextView replyCount;
    public final TextView floor;

    /**
     * The parameters follow the same order as the lookups in bind, with the root first. Several
     * share the TextView type, so swapping two would still compile.
     */
    public CommunityPartActivityCommentDetailBinding(LinearLayout root, RoundImageView avatar, TextView nickname,
            TextView content, ShapeTextView tag, TextView time, TextView likeCount, TextView replyCount,
            TextView floor) {
        this.root = root;
        this.avatar = avatar;
        this.nickname = nickname;
        this.content = content;
        this.tag = tag;
        this.time = time;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.floor = floor;
    }

  @NonNull
  public static CommunityPartActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPartActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to addView. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.community_part_activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPartActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block early and skips to the throw, with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatarFound = ViewBindings.findChildViewById(rootView, id);
      if (avatarFound == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nicknameFound = ViewBindings.findChildViewById(rootView, id);
      if (nicknameFound == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentFound = ViewBindings.findChildViewById(rootView, id);
      if (contentFound == null) {
        break missingId;
      }

      id = R.id.tag;
      ShapeTextView tagFound = ViewBindings.findChildViewById(rootView, id);
      if (tagFound == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeFound = ViewBindings.findChildViewById(rootView, id);
      if (timeFound == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCountFound = ViewBindings.findChildViewById(rootView, id);
      if (likeCountFound == null) {
        break missingId;
      }

      id = R.id.reply_count;
      TextView replyCountFound = ViewBindings.findChildViewById(rootView, id);
      if (replyCountFound == null) {
        break missingId;
      }

      id = R.id.floor;
      TextView floorFound = ViewBindings.findChildViewById(rootView, id);
      if (floorFound == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. If the root is not a LinearLayout, the cast
      // throws a ClassCastException.
      return new CommunityPartActivityCommentDetailBinding((LinearLayout) rootView, avatarFound, nicknameFound, contentFound, tagFound, timeFound, likeCountFound, replyCountFound, floorFound);
    }
    // For example, if reply_count is missing, the first six lookups pass and the message names
    // R.id.reply_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    
    public View getRoot() {
        return root;
    }
}
