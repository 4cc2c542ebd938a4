package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.textview.OswaldFontTextView;

/**
 * Binding for a letter content item; its fields are final and set once in the constructor.
 */
public final class CommunityItemLetterContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * numberText uses the Oswald font TextView, so it is typed apart from the AppCompatTextView
   * fields.
   */
  @NonNull
  public final OswaldFontTextView numberText;

  @NonNull
  public final ShapeConstraintLayout bodyLayout;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  /**
   * Order is root, titleText, four image views, numberText, bodyLayout, statusText, timeText,
   * divider; the four image arguments share a type, so their order is not type-checked.
   */
  public CommunityItemLetterContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage1,
      @NonNull AppCompatImageView iconImage2, @NonNull AppCompatImageView iconImage3,
      @NonNull AppCompatImageView iconImage4, @NonNull OswaldFontTextView numberText,
      @NonNull ShapeConstraintLayout bodyLayout, @NonNull ShapeTextView statusText,
      @NonNull AppCompatTextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.numberText = numberText;
    this.bodyLayout = bodyLayout;
    this.statusText = statusText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
