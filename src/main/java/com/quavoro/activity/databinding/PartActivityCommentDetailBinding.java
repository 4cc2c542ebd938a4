/*
 * Binds the comment detail part layout: an avatar image, a ShapeTextView label and six text views
 * for title, content, like count, name, school and time, all under a LinearLayout root. The
 * inflate overloads create the tree from R.layout.part_activity_comment_detail and defer to bind.
 * bind resolves the eight children in field order and builds the instance only when none are
 * missing, after which callers read the views through the public final fields.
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

public final class PartActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTime;

  private PartActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvCommentTitle, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvLabel, @NonNull TextView tvLikeNumber, @NonNull TextView tvName,
      @NonNull TextView tvSchool, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLikeNumber = tvLikeNumber;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the
    // root, while the returned view stays the root that bind expects. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.part_activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight checks sets id first and breaks on null, so at most one missing view is
    // reported. If both tv_name and tv_time were absent, id would be R.id.tv_name because it is
    // tried earlier.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Only reachable after all eight lookups returned views, which is why every constructor
      // argument is non-null.
      return new PartActivityCommentDetailBinding((LinearLayout) rootView, ivAvatar, tvCommentTitle,
          tvContent, tvLabel, tvLikeNumber, tvName, tvSchool, tvTime);
    }
    // The resource name replaces the bare integer in the message. The throw means a mismatched
    // layout fails at bind time rather than on later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
