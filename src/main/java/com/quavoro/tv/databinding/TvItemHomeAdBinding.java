package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class TvItemHomeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText comes before titleText. Both are TextView, so reversing them compiles but shows
   * each string in the other slot.
   */
  public TvItemHomeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
