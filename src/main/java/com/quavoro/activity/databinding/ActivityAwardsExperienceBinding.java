/*
 * Inflates or wraps the activity_awards_experience layout and keeps references to its
 * ConstraintLayout root and five descendant views: two TitleContentNextView fields, a TextView, a
 * ShapeTextView and a LinearLayout. Each inflate overload ends in bind. bind resolves the five ids
 * in a fixed order and creates the binding only when every one resolves. If a view is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id, so no instance exists
 * with a null field.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.base.view.TitleContentNextView;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class ActivityAwardsExperienceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, where it keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleContentNextView activityAwardsExperienceAwardName;

  @NonNull
  public final TitleContentNextView activityAwardsExperienceAwardTime;

  @NonNull
  public final TextView activityAwardsExperienceRemove;

  @NonNull
  public final ShapeTextView activityAwardsExperienceSave;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Not callable from outside, so every instance comes from bind with all views already present.
   */
  private ActivityAwardsExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleContentNextView activityAwardsExperienceAwardName,
      @NonNull TitleContentNextView activityAwardsExperienceAwardTime,
      @NonNull TextView activityAwardsExperienceRemove,
      @NonNull ShapeTextView activityAwardsExperienceSave, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.activityAwardsExperienceAwardName = activityAwardsExperienceAwardName;
    this.activityAwardsExperienceAwardTime = activityAwardsExperienceAwardTime;
    this.activityAwardsExperienceRemove = activityAwardsExperienceRemove;
    this.activityAwardsExperienceSave = activityAwardsExperienceSave;
    this.bottomLayout = bottomLayout;
  }

  /**
   * The covariant return gives callers the ConstraintLayout API on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardsExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardsExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing attach as true would make
    // the inflater return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_awards_experience, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardsExperienceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can report exactly which view was missing.
    int id;
    // Breaking out of this labeled block is the single failure route. Success leaves through the
    // return inside it.
    missingId: {
      id = R.id.activity_awards_experience_award_name;
      // findChildViewById returns null when nothing beneath rootView has this id, which triggers
      // the break. A view of an unexpected class is rejected by the cast with ClassCastException
      // instead.
      TitleContentNextView activityAwardsExperienceAwardName = ViewBindings.findChildViewById(rootView, id);
      if (activityAwardsExperienceAwardName == null) {
        break missingId;
      }

      id = R.id.activity_awards_experience_award_time;
      TitleContentNextView activityAwardsExperienceAwardTime = ViewBindings.findChildViewById(rootView, id);
      if (activityAwardsExperienceAwardTime == null) {
        break missingId;
      }

      id = R.id.activity_awards_experience_remove;
      TextView activityAwardsExperienceRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityAwardsExperienceRemove == null) {
        break missingId;
      }

      id = R.id.activity_awards_experience_save;
      ShapeTextView activityAwardsExperienceSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAwardsExperienceSave == null) {
        break missingId;
      }

      // bottom_layout is checked last, so if several ids are missing, the exception names only the
      // first one in this order.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // throws ClassCastException after all lookups have passed.
      return new ActivityAwardsExperienceBinding((ConstraintLayout) rootView,
          activityAwardsExperienceAwardName, activityAwardsExperienceAwardTime,
          activityAwardsExperienceRemove, activityAwardsExperienceSave, bottomLayout);
    }
    // getResourceName maps the integer id back to its entry name, so a missing award_time view is
    // reported as activity_awards_experience_award_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: it either returns a fully populated binding or
    // does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
