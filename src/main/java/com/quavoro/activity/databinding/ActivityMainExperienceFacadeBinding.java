/*
 * Binds the activity_main_experience_facade layout to typed fields. The fields cover academic,
 * campus and intern sections, each with a LinearLayout and two TextViews, along with three divider
 * views and a page hint. A caller gets an instance from inflate, which builds the layout and
 * passes it to bind, or from bind with an existing root. bind resolves all thirteen child views by
 * id in a fixed order and throws an exception naming the first absent one. When every view is
 * found, it casts the root to LinearLayout and hands each view to the private constructor.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ActivityMainExperienceFacadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View activityEducationExperienceDividerBelowFirst;

  @NonNull
  public final View activityEducationExperienceDividerBelowSecond;

  @NonNull
  public final View activityEducationExperienceDividerBelowThird;

  @NonNull
  public final LinearLayout llAcademicExperience;

  @NonNull
  public final LinearLayout llCampusExperience;

  @NonNull
  public final LinearLayout llInternExperience;

  @NonNull
  public final TextView pageHint;

  @NonNull
  public final TextView tvAcademicExperience;

  @NonNull
  public final TextView tvAcademicExperienceDescription;

  @NonNull
  public final TextView tvCampusExperience;

  @NonNull
  public final TextView tvCampusExperienceDescription;

  @NonNull
  public final TextView tvInternExperience;

  @NonNull
  public final TextView tvInternExperienceDescription;

  private ActivityMainExperienceFacadeBinding(@NonNull LinearLayout rootView,
      @NonNull View activityEducationExperienceDividerBelowFirst,
      @NonNull View activityEducationExperienceDividerBelowSecond,
      @NonNull View activityEducationExperienceDividerBelowThird,
      @NonNull LinearLayout llAcademicExperience, @NonNull LinearLayout llCampusExperience,
      @NonNull LinearLayout llInternExperience, @NonNull TextView pageHint,
      @NonNull TextView tvAcademicExperience, @NonNull TextView tvAcademicExperienceDescription,
      @NonNull TextView tvCampusExperience, @NonNull TextView tvCampusExperienceDescription,
      @NonNull TextView tvInternExperience, @NonNull TextView tvInternExperienceDescription) {
    this.rootView = rootView;
    this.activityEducationExperienceDividerBelowFirst = activityEducationExperienceDividerBelowFirst;
    this.activityEducationExperienceDividerBelowSecond = activityEducationExperienceDividerBelowSecond;
    this.activityEducationExperienceDividerBelowThird = activityEducationExperienceDividerBelowThird;
    this.llAcademicExperience = llAcademicExperience;
    this.llCampusExperience = llCampusExperience;
    this.llInternExperience = llInternExperience;
    this.pageHint = pageHint;
    this.tvAcademicExperience = tvAcademicExperience;
    this.tvAcademicExperienceDescription = tvAcademicExperienceDescription;
    this.tvCampusExperience = tvCampusExperience;
    this.tvCampusExperienceDescription = tvCampusExperienceDescription;
    this.tvInternExperience = tvInternExperience;
    this.tvInternExperienceDescription = tvInternExperienceDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type of the ViewBinding method to LinearLayout, so callers can use
    // LinearLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainExperienceFacadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainExperienceFacadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, inflate would return the parent rather than this layout's root, so
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_main_experience_facade, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainExperienceFacadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path, with id already naming the failed view, so no separate flag is needed.
    missingId: {
      // Lookups follow the field order: the three dividers, then the three LinearLayouts, the page
      // hint and the six TextViews. The first null in that order decides which id is reported.
      id = R.id.activity_education_experience_divider_below_first;
      View activityEducationExperienceDividerBelowFirst = ViewBindings.findChildViewById(rootView, id);
      if (activityEducationExperienceDividerBelowFirst == null) {
        break missingId;
      }

      id = R.id.activity_education_experience_divider_below_second;
      View activityEducationExperienceDividerBelowSecond = ViewBindings.findChildViewById(rootView, id);
      if (activityEducationExperienceDividerBelowSecond == null) {
        break missingId;
      }

      id = R.id.activity_education_experience_divider_below_third;
      View activityEducationExperienceDividerBelowThird = ViewBindings.findChildViewById(rootView, id);
      if (activityEducationExperienceDividerBelowThird == null) {
        break missingId;
      }

      id = R.id.ll_academic_experience;
      LinearLayout llAcademicExperience = ViewBindings.findChildViewById(rootView, id);
      if (llAcademicExperience == null) {
        break missingId;
      }

      id = R.id.ll_campus_experience;
      LinearLayout llCampusExperience = ViewBindings.findChildViewById(rootView, id);
      if (llCampusExperience == null) {
        break missingId;
      }

      id = R.id.ll_intern_experience;
      LinearLayout llInternExperience = ViewBindings.findChildViewById(rootView, id);
      if (llInternExperience == null) {
        break missingId;
      }

      id = R.id.page_hint;
      TextView pageHint = ViewBindings.findChildViewById(rootView, id);
      if (pageHint == null) {
        break missingId;
      }

      id = R.id.tv_academic_experience;
      TextView tvAcademicExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicExperience == null) {
        break missingId;
      }

      id = R.id.tv_academic_experience_description;
      TextView tvAcademicExperienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicExperienceDescription == null) {
        break missingId;
      }

      id = R.id.tv_campus_experience;
      TextView tvCampusExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvCampusExperience == null) {
        break missingId;
      }

      id = R.id.tv_campus_experience_description;
      TextView tvCampusExperienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCampusExperienceDescription == null) {
        break missingId;
      }

      id = R.id.tv_intern_experience;
      TextView tvInternExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvInternExperience == null) {
        break missingId;
      }

      id = R.id.tv_intern_experience_description;
      TextView tvInternExperienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInternExperienceDescription == null) {
        break missingId;
      }

      // Every local passed here is non-null, since any null lookup would have broken out of the
      // block above.
      return new ActivityMainExperienceFacadeBinding((LinearLayout) rootView,
          activityEducationExperienceDividerBelowFirst,
          activityEducationExperienceDividerBelowSecond,
          activityEducationExperienceDividerBelowThird, llAcademicExperience, llCampusExperience,
          llInternExperience, pageHint, tvAcademicExperience, tvAcademicExperienceDescription,
          tvCampusExperience, tvCampusExperienceDescription, tvInternExperience,
          tvInternExperienceDescription);
    }
    // For example, with ll_campus_experience absent and every earlier view present, id is
    // R.id.ll_campus_experience and the message ends in id/ll_campus_experience.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
