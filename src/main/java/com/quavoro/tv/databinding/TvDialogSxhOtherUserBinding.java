package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the sxh other user dialog, rooted at a ShapeConstraintLayout.
 */
public final class TvDialogSxhOtherUserBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView idText;

  public final AppCompatTextView followText;

  public final AppCompatTextView fansText;

  public final AppCompatTextView likeText;

  public final RoundImageView bannerImage;

  public final ShapeTextView followButton;

  public final ShapeTextView messageButton;

  public final View dividerView;

  /**
   * Unlike the mine index binding, avatarImage here is an AppCompatImageView and the
   * RoundImageView is bannerImage. followButton and messageButton share a type, so their order
   * matters.
   */
  public TvDialogSxhOtherUserBinding(ShapeConstraintLayout rootView,
      AppCompatImageView avatarImage, AppCompatTextView nameText, AppCompatTextView idText,
      AppCompatTextView followText, AppCompatTextView fansText, AppCompatTextView likeText,
      RoundImageView bannerImage, ShapeTextView followButton, ShapeTextView messageButton,
      View dividerView) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.bannerImage = bannerImage;
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
