/*
 * Binds the community_item_post layout: a LinearLayout root with a FrameLayout media container, a
 * Lottie like animation, an icon image and title, count and time texts. inflate creates the tree
 * and bind finds the six children by id in field order. If any is missing, bind throws with that
 * id's resource name; otherwise it returns a binding holding them all.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class CommunityItemPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * mediaContainer is a FrameLayout looked up under media_container. The binding records only the
   * container, not anything added to it.
   */
  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * likeAnimation must be a LottieAnimationView or a subclass of it in the layout, or the generic
   * cast in bind fails.
   */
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

  @NonNull
  public static CommunityItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so layout params come from parent but attachment waits for
    // the check below. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either succeeds or breaks out with id set. With count_text missing, the first
    // four views are found and the message names count_text.
    missingId: {
      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.like_animation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order.
      return new CommunityItemPostBinding((LinearLayout) rootView, mediaContainer, likeAnimation, icon, titleText, countText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
