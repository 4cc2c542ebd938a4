package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.tasksystem.widge.TaskClockInTimeLineView;

/**
 * View binding for one home sign-task item. Every field is non-null and set once in the
 * constructor, so callers reach child views without repeated lookups.
 */
public final class TaskItemHomeSignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TaskClockInTimeLineView clockInTimeline;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides all of its referenced views
   * together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  public TaskItemHomeSignBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull FlexboxLayout tagsLayout,
      @NonNull TaskClockInTimeLineView clockInTimeline, @NonNull Group group,
      @NonNull AppCompatImageView statusIcon, @NonNull ImageView signIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView rewardText, @NonNull TextView statusText, @NonNull TextView actionText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.tagsLayout = tagsLayout;
    this.clockInTimeline = clockInTimeline;
    this.group = group;
    this.statusIcon = statusIcon;
    this.signIcon = signIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.rewardText = rewardText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.hintText = hintText;
  }

  /**
   * Returns the same FrameLayout given as rootView. This is the view an adapter or parent
   * attaches.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
