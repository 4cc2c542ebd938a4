package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class TvItemLittleDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * tagsLayout is a plain LinearLayout, so tags added to it sit in one row or column and never
   * wrap.
   */
  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * addressText, priceText and titleText share a type and come in that order. Swapping them still
   * compiles.
   */
  public TvItemLittleDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull LinearLayout tagsLayout,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.coverImage = coverImage;
    this.priceText = priceText;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
