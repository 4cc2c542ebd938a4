/*
 * Binds the community_item_comment_full layout to eleven typed child views under a LinearLayout
 * root: avatar, body container, name, time, author tag, content, like count, reply button, reply
 * count, location and extra text. inflate produces the view tree and hands it to bind. bind
 * resolves each child by id in the order the fields are declared, stops at the first view that is
 * missing, and throws with that id's resource name. The constructor only stores the references.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class CommunityItemCommentFullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeLinearLayout bodyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeTextView authorTag;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  /**
   * This ShapeTextView is a different class from the imported one used for authorTag, because the
   * two have different packages. That is why it is written with its full name, and a view of the
   * other type in the layout would fail the cast.
   */
  @NonNull
  public final com.quavoro.shape.widget.ShapeTextView replyButton;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView extraText;

  /**
   * The constructor does no lookup and no null check. Code that builds a binding directly, instead
   * of through bind, must pass the right views in this parameter order.
   */
  public CommunityItemCommentFullBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ShapeLinearLayout bodyLayout,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull ShapeTextView authorTag,
      @NonNull TextView contentText, @NonNull TextView likeCountText,
      @NonNull com.quavoro.shape.widget.ShapeTextView replyButton,
      @NonNull TextView replyCountText, @NonNull TextView locationText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bodyLayout = bodyLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.authorTag = authorTag;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.replyButton = replyButton;
    this.replyCountText = replyCountText;
    this.locationText = locationText;
    this.extraText = extraText;
  }

  @NonNull
  public static CommunityItemCommentFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommentFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent with attachToRoot false, so it receives parent-derived
    // layout params. It is added only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_item_comment_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommentFullBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from avatar to extraText. For example, if both time_text and
    // extra_text are absent, the block exits at time_text, so only that id is reported.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ShapeLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.author_tag;
      ShapeTextView authorTag = ViewBindings.findChildViewById(rootView, id);
      if (authorTag == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.reply_button;
      // findChildViewById is generic, so the declared variable type decides the cast. A view of an
      // unrelated class under reply_button throws ClassCastException here rather than producing
      // the missing-id message.
      com.quavoro.shape.widget.ShapeTextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_count_text;
      TextView replyCountText = ViewBindings.findChildViewById(rootView, id);
      if (replyCountText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Several are TextView, so
      // swapping two of them compiles but binds the wrong views.
      return new CommunityItemCommentFullBinding((LinearLayout) rootView, avatar, bodyLayout, nameText, timeText, authorTag, contentText, likeCountText, replyButton, replyCountText, locationText, extraText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
