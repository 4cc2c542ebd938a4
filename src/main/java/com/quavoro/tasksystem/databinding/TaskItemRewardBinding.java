package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one reward row: icon, name and count views under a FrameLayout root.
 */
public final class TaskItemRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView rewardCount;

  public TaskItemRewardBinding(@NonNull FrameLayout rootView, @NonNull ImageView rewardIcon,
      @NonNull TextView rewardName, @NonNull TextView rewardCount) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
    this.rewardName = rewardName;
    this.rewardCount = rewardCount;
  }

  /**
   * Always the rootView passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
