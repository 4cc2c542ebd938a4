package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding for a full comment row; every field is final and set only by the constructor.
 */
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
   * Fully qualified because this ShapeTextView comes from the shape widget package, while
   * authorTag uses the baselibrary class of the same simple name.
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
   * Seven parameters share the TextView type, so swapping any two compiles but binds the wrong
   * view.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
