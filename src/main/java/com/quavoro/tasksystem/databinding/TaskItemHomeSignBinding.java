/*
 * Binds a task_item_home_sign layout to typed references for its thirteen required child views, so
 * callers need no repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks each child up by ID in a fixed order and builds the binding only when
 * every one is found. The first missing child stops the lookup and raises a NullPointerException
 * naming that ID's resource name, so a layout that drops or renames a view fails at bind time
 * rather than on first use. The root itself must be a FrameLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.tasksystem.widge.TaskClockInTimeLineView;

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
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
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

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated FrameLayout, which is the view added to the parent when attachToParent
    // is true.
    return rootView;
  }

  @NonNull
  public static TaskItemHomeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemHomeSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, rather
    // than the parent. The parent is still used to build layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.task_item_home_sign, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemHomeSignBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names exactly the missing child.
    // For example, if tags_layout is absent, id still equals R.id.tags_layout when the block
    // exits.
    int id;
    // A null lookup jumps out of this labeled block, so only a full pass reaches the return inside
    // it.
    missingId: {
      id = R.id.linear_container;
      LinearLayout linearContainerV = ViewBindings.findChildViewById(rootView, id);
      if (linearContainerV == null) {
        break missingId;
      }
      id = R.id.tags_layout;
      FlexboxLayout tagsLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayoutV == null) {
        break missingId;
      }
      id = R.id.clock_in_timeline;
      TaskClockInTimeLineView clockInTimelineV = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimelineV == null) {
        break missingId;
      }
      id = R.id.group;
      Group groupV = ViewBindings.findChildViewById(rootView, id);
      if (groupV == null) {
        break missingId;
      }
      id = R.id.status_icon;
      AppCompatImageView statusIconV = ViewBindings.findChildViewById(rootView, id);
      if (statusIconV == null) {
        break missingId;
      }
      id = R.id.sign_icon;
      ImageView signIconV = ViewBindings.findChildViewById(rootView, id);
      if (signIconV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleTextV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextV == null) {
        break missingId;
      }
      id = R.id.date_text;
      TextView dateTextV = ViewBindings.findChildViewById(rootView, id);
      if (dateTextV == null) {
        break missingId;
      }
      id = R.id.reward_text;
      TextView rewardTextV = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextV == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusTextV = ViewBindings.findChildViewById(rootView, id);
      if (statusTextV == null) {
        break missingId;
      }
      id = R.id.action_text;
      TextView actionTextV = ViewBindings.findChildViewById(rootView, id);
      if (actionTextV == null) {
        break missingId;
      }
      id = R.id.hint_text;
      TextView hintTextV = ViewBindings.findChildViewById(rootView, id);
      if (hintTextV == null) {
        break missingId;
      }
      // Casts the root to FrameLayout. A layout whose root is another type fails here with a
      // ClassCastException even though every child was found.
      return new TaskItemHomeSignBinding((FrameLayout) rootView, linearContainerV, tagsLayoutV, clockInTimelineV, groupV, statusIconV, signIconV, titleTextV, subtitleTextV, dateTextV, rewardTextV, statusTextV, actionTextV, hintTextV);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
