/*
 * Holds typed references to the views of the activity_practical_experience layout, whose root is a
 * ConstraintLayout, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind. bind looks up the eighteen child IDs in a fixed order, then either builds
 * the binding through the private constructor or throws, naming the first ID it could not find.
 * The fields are final and set once, so a binding always points into the one view tree it was
 * bound to; each inflate call creates a new, separate tree.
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
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class ActivityPracticalExperienceBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleContentNextView activityPracticalExperienceCompanyName;

  @NonNull
  public final TitleContentNextView activityPracticalExperienceDesc;

  @NonNull
  public final View activityPracticalExperienceDividerBelowIndustryName;

  @NonNull
  public final View activityPracticalExperienceDividerBelowOutTime;

  @NonNull
  public final TitleContentNextView activityPracticalExperienceIndustryName;

  @NonNull
  public final TextView activityPracticalExperienceJoinTime;

  @NonNull
  public final TextView activityPracticalExperienceOutTime;

  @NonNull
  public final TitleContentNextView activityPracticalExperiencePosition;

  @NonNull
  public final TextView activityPracticalExperienceRemove;

  /**
   * Typed as the ShapeTextView from com.quavoro.widget.shapeView, unlike btnJump and btnSave,
   * which use the baselibrary class of the same simple name; the layout must declare the matching
   * class or the typed assignment in bind fails.
   */
  @NonNull
  public final ShapeTextView activityPracticalExperienceSave;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Fully qualified because the simple name ShapeTextView is already imported from another
   * package.
   */
  @NonNull
  public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump;

  @NonNull
  public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout resolveOperateLl;

  @NonNull
  public final CustomTitleBar tittleBar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field holds a view
   * from the same inflated tree.
   */
  private ActivityPracticalExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleContentNextView activityPracticalExperienceCompanyName,
      @NonNull TitleContentNextView activityPracticalExperienceDesc,
      @NonNull View activityPracticalExperienceDividerBelowIndustryName,
      @NonNull View activityPracticalExperienceDividerBelowOutTime,
      @NonNull TitleContentNextView activityPracticalExperienceIndustryName,
      @NonNull TextView activityPracticalExperienceJoinTime,
      @NonNull TextView activityPracticalExperienceOutTime,
      @NonNull TitleContentNextView activityPracticalExperiencePosition,
      @NonNull TextView activityPracticalExperienceRemove,
      @NonNull ShapeTextView activityPracticalExperienceSave, @NonNull LinearLayout bottomLayout,
      @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump,
      @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave,
      @NonNull TextView dateTitle,
      @NonNull View divider, @NonNull View lineView, @NonNull ConstraintLayout resolveOperateLl,
      @NonNull CustomTitleBar tittleBar) {
    this.rootView = rootView;
    this.activityPracticalExperienceCompanyName = activityPracticalExperienceCompanyName;
    this.activityPracticalExperienceDesc = activityPracticalExperienceDesc;
    this.activityPracticalExperienceDividerBelowIndustryName = activityPracticalExperienceDividerBelowIndustryName;
    this.activityPracticalExperienceDividerBelowOutTime = activityPracticalExperienceDividerBelowOutTime;
    this.activityPracticalExperienceIndustryName = activityPracticalExperienceIndustryName;
    this.activityPracticalExperienceJoinTime = activityPracticalExperienceJoinTime;
    this.activityPracticalExperienceOutTime = activityPracticalExperienceOutTime;
    this.activityPracticalExperiencePosition = activityPracticalExperiencePosition;
    this.activityPracticalExperienceRemove = activityPracticalExperienceRemove;
    this.activityPracticalExperienceSave = activityPracticalExperienceSave;
    this.bottomLayout = bottomLayout;
    this.btnJump = btnJump;
    this.btnSave = btnSave;
    this.dateTitle = dateTitle;
    this.divider = divider;
    this.lineView = lineView;
    this.resolveOperateLl = resolveOperateLl;
    this.tittleBar = tittleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, ready for setContentView or for adding to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityPracticalExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no LayoutParams are built from the root's layout_ attributes at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticalExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can build the
    // root's LayoutParams from it; attaching here would make inflate return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_practical_experience, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticalExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path, with id still holding the ID that was being sought.
    missingId: {
      // IDs are checked in alphabetical order, so when several views are missing the earliest in
      // this sequence is reported; for example, a layout lacking both date_title and tittle_bar
      // reports date_title.
      id = R.id.activity_practical_experience_company_name;
      TitleContentNextView activityPracticalExperienceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceCompanyName == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_desc;
      TitleContentNextView activityPracticalExperienceDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceDesc == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_divider_below_industry_name;
      View activityPracticalExperienceDividerBelowIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceDividerBelowIndustryName == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_divider_below_out_time;
      View activityPracticalExperienceDividerBelowOutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceDividerBelowOutTime == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_industry_name;
      TitleContentNextView activityPracticalExperienceIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceIndustryName == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_join_time;
      TextView activityPracticalExperienceJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceJoinTime == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_out_time;
      TextView activityPracticalExperienceOutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceOutTime == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_position;
      TitleContentNextView activityPracticalExperiencePosition = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperiencePosition == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_remove;
      TextView activityPracticalExperienceRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceRemove == null) {
        break missingId;
      }

      id = R.id.activity_practical_experience_save;
      ShapeTextView activityPracticalExperienceSave = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticalExperienceSave == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_save;
      com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.resolve_operate_ll;
      ConstraintLayout resolveOperateLl = ViewBindings.findChildViewById(rootView, id);
      if (resolveOperateLl == null) {
        break missingId;
      }

      id = R.id.tittle_bar;
      CustomTitleBar tittleBar = ViewBindings.findChildViewById(rootView, id);
      if (tittleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; every child has already been
      // checked non-null by this point.
      return new ActivityPracticalExperienceBinding((ConstraintLayout) rootView,
          activityPracticalExperienceCompanyName, activityPracticalExperienceDesc,
          activityPracticalExperienceDividerBelowIndustryName,
          activityPracticalExperienceDividerBelowOutTime, activityPracticalExperienceIndustryName,
          activityPracticalExperienceJoinTime, activityPracticalExperienceOutTime,
          activityPracticalExperiencePosition, activityPracticalExperienceRemove,
          activityPracticalExperienceSave, bottomLayout, btnJump, btnSave, dateTitle, divider,
          lineView, resolveOperateLl, tittleBar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the view, for example ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
