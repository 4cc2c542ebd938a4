package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.view.CommentContainerView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a private notice row; all six references are final and set once.
 */
public final class CommunityItemPrivateNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Same CommentContainerView type as the comment content binding uses.
   */
  @NonNull
  public final CommentContainerView commentContainer;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * titleText and contentText share AppCompatTextView, so their argument order is not
   * type-checked.
   */
  public CommunityItemPrivateNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText,
      @NonNull CommentContainerView commentContainer, @NonNull RoundImageView avatar,
      @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.commentContainer = commentContainer;
    this.avatar = avatar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
