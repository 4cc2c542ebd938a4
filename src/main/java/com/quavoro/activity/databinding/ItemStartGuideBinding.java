package com.quavoro.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.start.guide.ForegroundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.widget.SlideConstraintLayout;

/**
 * The guide page binding. Both plain image parameters are AppCompatImageView, so swapping them in
 * the constructor compiles without error.
 */
public final class ItemStartGuideBinding implements ViewBinding {
  public final SlideConstraintLayout rootLayout;
  public final AppCompatImageView firstImage;
  public final AppCompatImageView secondImage;
  public final ForegroundImageView foregroundImage;
  public final ShapeTextView actionButton;

  public ItemStartGuideBinding(SlideConstraintLayout rootLayout, AppCompatImageView firstImage,
      AppCompatImageView secondImage, ForegroundImageView foregroundImage,
      ShapeTextView actionButton) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.foregroundImage = foregroundImage;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    // Returns the SlideConstraintLayout, so callers that attach the page get the slide container.
    return rootLayout;
  }

}
