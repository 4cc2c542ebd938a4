package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class TvDialogPortraitMoreBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView textView;

  public final LottieAnimationView animationView;

  /**
   * animationView is the second argument but is assigned last. firstImage and secondImage share a
   * type, so swapping them compiles silently.
   */
  public TvDialogPortraitMoreBinding(ConstraintLayout rootView,
      LottieAnimationView animationView, ImageView firstImage, ImageView secondImage,
      TextView textView) {
    this.rootLayout = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textView = textView;
    this.animationView = animationView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
