package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a posted content row; all seven references are final and set once.
 */
public final class CommunityItemPostedContentBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final ShapeTextView labelText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final View divider;

  /**
   * labelText, tagText and actionText are all ShapeTextView, so their argument order is not
   * type-checked.
   */
  public CommunityItemPostedContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView contentText,
      @NonNull ShapeTextView labelText, @NonNull ShapeTextView tagText,
      @NonNull ShapeTextView actionText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.labelText = labelText;
    this.tagText = tagText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
