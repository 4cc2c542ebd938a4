package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.community.ui.view.CommentContainerView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a comment content row; all twelve references are final and assigned only in the
 * constructor.
 */
public final class CommunityItemCommetContentBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final CommentContainerView commentContainer;

  @NonNull
  public final AppCompatImageView likeIcon;

  /**
   * The Lottie view and likeIcon are distinct fields, so each can be shown or hidden on its own.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView replyButton;

  @NonNull
  public final ShapeTextView moreButton;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * divider is typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Three AppCompatTextView and two ShapeTextView arguments share types; a swapped pair still
   * compiles, so match by name.
   */
  public CommunityItemCommetContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull CommentContainerView commentContainer,
      @NonNull AppCompatImageView likeIcon, @NonNull LottieAnimationView likeAnimation,
      @NonNull RoundImageView avatar, @NonNull ShapeTextView replyButton,
      @NonNull ShapeTextView moreButton, @NonNull AppCompatTextView contentText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.commentContainer = commentContainer;
    this.likeIcon = likeIcon;
    this.likeAnimation = likeAnimation;
    this.avatar = avatar;
    this.replyButton = replyButton;
    this.moreButton = moreButton;
    this.contentText = contentText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
