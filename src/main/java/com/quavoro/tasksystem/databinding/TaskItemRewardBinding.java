/*
 * Binds a task_item_reward layout and exposes its icon, name and count views as typed fields. The
 * inflate overloads build the tree and delegate to bind. bind finds reward_icon, reward_name and
 * reward_count in that order and throws a NullPointerException naming the first one that is
 * absent. A successful bind also needs the root view to be a FrameLayout.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.task_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemRewardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it pointing at the missing child for
    // the error message.
    int id;
    missingId: {
      id = R.id.reward_icon;
      ImageView rewardIconV = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconV == null) {
        break missingId;
      }
      id = R.id.reward_name;
      TextView rewardNameV = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameV == null) {
        break missingId;
      }
      id = R.id.reward_count;
      TextView rewardCountV = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountV == null) {
        break missingId;
      }
      // Reached only when all three children were found. The cast throws a ClassCastException if
      // the root is not a FrameLayout.
      return new TaskItemRewardBinding((FrameLayout) rootView, rewardIconV, rewardNameV, rewardCountV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
