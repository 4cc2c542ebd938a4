package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for a letter list item; all eight references are final and assigned in the constructor.
 */
public final class CommunityItemLetterBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView actionText;

  /**
   * background is a ShapeView, separate from the ShapeConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final ShapeView background;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * statusText and actionText are both ShapeTextView, and titleText and contentText are both
   * AppCompatTextView; swapping either pair compiles silently.
   */
  public CommunityItemLetterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ShapeTextView statusText,
      @NonNull View divider, @NonNull RoundImageView avatar, @NonNull ShapeTextView actionText,
      @NonNull ShapeView background, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.divider = divider;
    this.avatar = avatar;
    this.actionText = actionText;
    this.background = background;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
