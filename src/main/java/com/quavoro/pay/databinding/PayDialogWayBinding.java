package com.quavoro.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class PayDialogWayBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Order is positional: firstButton and secondButton are both ShapeTextView, and subtitleText and
   * titleText are both TextView, so a swapped pair compiles yet binds the wrong view.
   */
  public PayDialogWayBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ShapeTextView firstButton,
      @NonNull ShapeTextView secondButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    // The constructor's rootView is the rootLayout that getRoot() returns.
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
