package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.baselibrary.widget.LiveTagView;

public final class TvItemLittleListDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final ImageFilterView coverImage;

  /**
   * liveGroup is a ConstraintLayout Group. Setting its visibility applies to every view it
   * references and overrides their own visibility.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final LiveTagView liveTag;

  @NonNull
  public final ShapeLinearLayout infoLayout;

  @NonNull
  public final ShapeTextView priceText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Four ShapeTextView and two AppCompatTextView arguments share types. Callers must follow this
   * parameter order, not the field order, or views are silently crossed.
   */
  public TvItemLittleListDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Group liveGroup, @NonNull ImageFilterView coverImage,
      @NonNull LiveTagView liveTag, @NonNull ShapeLinearLayout infoLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull ShapeTextView actionText,
      @NonNull ShapeTextView priceText, @NonNull AppCompatTextView titleText,
      @NonNull ShapeTextView statusText, @NonNull ShapeTextView tagText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.coverImage = coverImage;
    this.liveGroup = liveGroup;
    this.liveTag = liveTag;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
