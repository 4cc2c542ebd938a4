package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLayer;
import com.quavoro.shape.widget.ShapeView;
import com.quavoro.student.baselibrary.widget.LivingAnimView;

/**
 * Every field is final and assigned once. The binding holds no state beyond these view references.
 */
public final class TvItemHomeLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ShapeView divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LivingAnimView livingAnim;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ShapeLayer tagLayer;

  @NonNull
  public final Space spacer;

  /**
   * avatarImage and coverImage are both RoundImageView, and priceText and titleText are both
   * TextView. Each pair comes in that order, and swapping either pair compiles silently.
   */
  public TvItemHomeLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull RoundImageView coverImage,
      @NonNull LivingAnimView livingAnim, @NonNull LinearLayout infoLayout,
      @NonNull ShapeLayer tagLayer, @NonNull Space spacer, @NonNull ShapeView divider,
      @NonNull FlexboxLayout tagsLayout, @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.livingAnim = livingAnim;
    this.priceText = priceText;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.tagLayer = tagLayer;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
