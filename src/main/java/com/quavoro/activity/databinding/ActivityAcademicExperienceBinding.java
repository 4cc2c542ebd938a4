/*
 * Inflates or wraps the activity_academic_experience layout and keeps typed references to fourteen
 * of its descendant views plus its LinearLayoutCompat root. Both inflate overloads end in bind.
 * bind looks up every required id in a fixed order and calls the private constructor only after
 * all of them are found. The first id that cannot be found stops the lookup and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null view. All
 * fields are final and are set once, so they describe the hierarchy as it was when bind ran.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.base.view.TitleContentNextView;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class ActivityAcademicExperienceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which hands it out already typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleContentNextView activityAcademicExperienceAcademicName;

  @NonNull
  public final TitleContentNextView activityAcademicExperienceDesc;

  /**
   * The divider fields are plain View references, so only the generic View API is available on
   * them without a cast.
   */
  @NonNull
  public final View activityAcademicExperienceDividerBelowDesc;

  @NonNull
  public final View activityAcademicExperienceDividerBelowName;

  @NonNull
  public final View activityAcademicExperienceDividerBelowOutTime;

  @NonNull
  public final View activityAcademicExperienceDividerBelowPosition;

  @NonNull
  public final TextView activityAcademicExperienceJoinTime;

  @NonNull
  public final TextView activityAcademicExperienceOutTime;

  @NonNull
  public final TitleContentNextView activityAcademicExperiencePosition;

  @NonNull
  public final TextView activityAcademicExperienceRemove;

  @NonNull
  public final ShapeTextView activityAcademicExperienceSave;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View divider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityAcademicExperienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleContentNextView activityAcademicExperienceAcademicName,
      @NonNull TitleContentNextView activityAcademicExperienceDesc,
      @NonNull View activityAcademicExperienceDividerBelowDesc,
      @NonNull View activityAcademicExperienceDividerBelowName,
      @NonNull View activityAcademicExperienceDividerBelowOutTime,
      @NonNull View activityAcademicExperienceDividerBelowPosition,
      @NonNull TextView activityAcademicExperienceJoinTime,
      @NonNull TextView activityAcademicExperienceOutTime,
      @NonNull TitleContentNextView activityAcademicExperiencePosition,
      @NonNull TextView activityAcademicExperienceRemove,
      @NonNull ShapeTextView activityAcademicExperienceSave, @NonNull LinearLayout bottomLayout,
      @NonNull TextView dateTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.activityAcademicExperienceAcademicName = activityAcademicExperienceAcademicName;
    this.activityAcademicExperienceDesc = activityAcademicExperienceDesc;
    this.activityAcademicExperienceDividerBelowDesc = activityAcademicExperienceDividerBelowDesc;
    this.activityAcademicExperienceDividerBelowName = activityAcademicExperienceDividerBelowName;
    this.activityAcademicExperienceDividerBelowOutTime = activityAcademicExperienceDividerBelowOutTime;
    this.activityAcademicExperienceDividerBelowPosition = activityAcademicExperienceDividerBelowPosition;
    this.activityAcademicExperienceJoinTime = activityAcademicExperienceJoinTime;
    this.activityAcademicExperienceOutTime = activityAcademicExperienceOutTime;
    this.activityAcademicExperiencePosition = activityAcademicExperiencePosition;
    this.activityAcademicExperienceRemove = activityAcademicExperienceRemove;
    this.activityAcademicExperienceSave = activityAcademicExperienceSave;
    this.bottomLayout = bottomLayout;
    this.dateTitle = dateTitle;
    this.divider = divider;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant LinearLayoutCompat return, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params for the root and its layout_
   * attributes take no effect until it is added to some container.
   */
  @NonNull
  public static ActivityAcademicExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can generate layout params for the new root, but attaching is
    // always false here. With true, the inflater would return the parent instead of the inflated
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_academic_experience, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicExperienceBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The labeled block works as a structured jump: a failed lookup breaks to the error path below
    // the block, and full success returns from inside it.
    missingId: {
      id = R.id.activity_academic_experience_academic_name;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than a null.
      TitleContentNextView activityAcademicExperienceAcademicName = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceAcademicName == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_desc;
      TitleContentNextView activityAcademicExperienceDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceDesc == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_divider_below_desc;
      View activityAcademicExperienceDividerBelowDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceDividerBelowDesc == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_divider_below_name;
      View activityAcademicExperienceDividerBelowName = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceDividerBelowName == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_divider_below_out_time;
      View activityAcademicExperienceDividerBelowOutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceDividerBelowOutTime == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_divider_below_position;
      View activityAcademicExperienceDividerBelowPosition = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceDividerBelowPosition == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_join_time;
      TextView activityAcademicExperienceJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceJoinTime == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_out_time;
      TextView activityAcademicExperienceOutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceOutTime == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_position;
      TitleContentNextView activityAcademicExperiencePosition = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperiencePosition == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_remove;
      TextView activityAcademicExperienceRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceRemove == null) {
        break missingId;
      }

      id = R.id.activity_academic_experience_save;
      ShapeTextView activityAcademicExperienceSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAcademicExperienceSave == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when every id was found.
      return new ActivityAcademicExperienceBinding((LinearLayoutCompat) rootView,
          activityAcademicExperienceAcademicName, activityAcademicExperienceDesc,
          activityAcademicExperienceDividerBelowDesc, activityAcademicExperienceDividerBelowName,
          activityAcademicExperienceDividerBelowOutTime,
          activityAcademicExperienceDividerBelowPosition, activityAcademicExperienceJoinTime,
          activityAcademicExperienceOutTime, activityAcademicExperiencePosition,
          activityAcademicExperienceRemove, activityAcademicExperienceSave, bottomLayout, dateTitle,
          divider);
    }
    // getResourceName turns the integer id into its full resource name, so for example a missing
    // date_title is reported by that entry name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
