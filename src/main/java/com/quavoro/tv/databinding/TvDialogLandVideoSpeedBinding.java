/*
 * Gives typed access to a RadioGroup-rooted layout with three RadioButtons at slow_speed_button,
 * normal_speed_button and fast_speed_button. inflate builds it from
 * R.layout.tv_dialog_land_video_speed and passes the root to bind. bind looks the three buttons up
 * in that order and throws a NullPointerException naming the first one absent.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.tv.R;

/**
 * The replay's speed picker: a radio group of the three speeds.
 */
public final class TvDialogLandVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton slowSpeedButton;

  @NonNull
  public final RadioButton normalSpeedButton;

  @NonNull
  public final RadioButton fastSpeedButton;

  /**
   * Private, so bind is the only way to create an instance, and every instance holds the views
   * bind found.
   */
  private TvDialogLandVideoSpeedBinding(@NonNull RadioGroup rootView, @NonNull RadioButton slowSpeedButton,
      @NonNull RadioButton normalSpeedButton, @NonNull RadioButton fastSpeedButton) {
    this.rootView = rootView;
    this.slowSpeedButton = slowSpeedButton;
    this.normalSpeedButton = normalSpeedButton;
    this.fastSpeedButton = fastSpeedButton;
  }

  /**
   * Overrides ViewBinding's getRoot with a RadioGroup return type, so callers can use group
   * methods without a cast.
   */
  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDialogLandVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLandVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false so parent only shapes layout params. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tv_dialog_land_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static TvDialogLandVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still set. If normal_speed_button and
    // fast_speed_button are both absent, the message names normal_speed_button.
    missingId: {
      id = R.id.slow_speed_button;
      RadioButton slowSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (slowSpeedButton == null) {
        break missingId;
      }

      id = R.id.normal_speed_button;
      RadioButton normalSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (normalSpeedButton == null) {
        break missingId;
      }

      id = R.id.fast_speed_button;
      RadioButton fastSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (fastSpeedButton == null) {
        break missingId;
      }

      // The three RadioButtons share a type, so only their order here decides which field gets
      // which button. The root cast throws ClassCastException if the root is not a RadioGroup.
      return new TvDialogLandVideoSpeedBinding((RadioGroup) rootView, slowSpeedButton, normalSpeedButton, fastSpeedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
