package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a post row with a media container, like animation, icon and three text views.
 */
public final class CommunityItemPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * titleText, countText and timeText share the TextView type; a misordered call compiles but
   * shows the wrong text.
   */
  public CommunityItemPostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mediaContainer, @NonNull LottieAnimationView likeAnimation,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView countText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.likeAnimation = likeAnimation;
    this.icon = icon;
    this.titleText = titleText;
    this.countText = countText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
