package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer;

/**
 * Binding for the hall screen. rootView is a ConstraintLayout, and getRoot returns that same
 * object.
 */
public final class TvActivitySelvaTroBinding implements ViewBinding {
  public final Space endSpace;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView;

  public final View overlayBackground;

  public final ConstraintLayout rootView;

  public final RoundImageView roundImage0;

  public final RoundImageView roundImage1;

  /**
   * Despite its name, this field holds a PlanetGroupContainer, not a RoundImageView.
   */
  public final PlanetGroupContainer roundImageView;

  public final ShapeFrameLayout shapeFrameLayout;

  public final ShapeTextView shapeText0;

  public final ShapeTextView shapeText1;

  public final ShapeTextView shapeText2;

  public final AppCompatTextView textView;

  public final ViewPager2 viewPager2;

  /**
   * Fields are copied one to one from the arguments, with no null checks. roundImage0 and
   * roundImage1 share a type, as do the three ShapeTextView arguments, so swapping two of them
   * still compiles but binds the wrong view.
   */
  public TvActivitySelvaTroBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      AppCompatTextView textView, FrameLayout frameLayout, PlanetGroupContainer roundImageView,
      RoundImageView roundImage0, RoundImageView roundImage1, Space endSpace,
      ShapeFrameLayout shapeFrameLayout, ShapeTextView shapeText0, ShapeTextView shapeText1,
      ShapeTextView shapeText2, View overlayBackground, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.roundImageView = roundImageView;
    this.roundImage0 = roundImage0;
    this.roundImage1 = roundImage1;
    this.endSpace = endSpace;
    this.shapeFrameLayout = shapeFrameLayout;
    this.shapeText0 = shapeText0;
    this.shapeText1 = shapeText1;
    this.shapeText2 = shapeText2;
    this.overlayBackground = overlayBackground;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the same object as getRoot, already typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
