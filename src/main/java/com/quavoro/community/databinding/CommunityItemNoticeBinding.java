package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a notice row; twelve final references assigned only in the constructor.
 */
public final class CommunityItemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * avatar and thumbnail are both RoundImageView, so their argument order is not checked by the
   * compiler.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeLinearLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView extraText;

  /**
   * Five TextView arguments share a type; match each by name, since a swap compiles and binds the
   * wrong text.
   */
  public CommunityItemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull RoundImageView avatar,
      @NonNull RoundImageView thumbnail, @NonNull ImageView icon,
      @NonNull ShapeLinearLayout bodyLayout, @NonNull TextView titleText,
      @NonNull ShapeTextView actionButton, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView contentText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
