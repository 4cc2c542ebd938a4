package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.BottomCropImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of the index fragment layout. Every field is final and set once in the
 * constructor.
 */
public final class TvFragmentTvIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final BottomCropImageView coverImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final View statusView;

  /**
   * Arguments follow this parameter order, not field order. closeButton and searchButton share a
   * type, so swapping them compiles but wires the wrong views.
   */
  public TvFragmentTvIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull View statusView, @NonNull BottomCropImageView coverImage,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView searchButton,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.indicator = indicator;
    this.pager = pager;
    this.searchButton = searchButton;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
