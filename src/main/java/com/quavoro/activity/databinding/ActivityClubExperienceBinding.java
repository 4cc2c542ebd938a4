/*
 * Binds the activity_club_experience layout, whose root is a ConstraintLayout, to nineteen final
 * child fields, so callers can set text, listeners and visibility on them directly. inflate builds
 * the tree and passes its root to bind. bind resolves each child id in turn and either constructs
 * the binding or throws with the resource name of the first missing id. Two different
 * ShapeTextView classes appear: the activityClubExperienceSave field uses the imported class,
 * while btnJump and btnSave use the baselibrary one. Each field's type must therefore match the
 * class that the layout declares for that id.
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

public final class ActivityClubExperienceBinding implements ViewBinding {
  /**
   * Returned from getRoot as a ConstraintLayout. bind casts the root to that type, so a layout
   * whose root changes type fails at the cast rather than at a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three ids use this custom TitleContentNextView class. The layout must declare them with it or
   * a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TitleContentNextView activityClubExperienceClubName;

  @NonNull
  public final TitleContentNextView activityClubExperienceDesc;

  /**
   * These four views are typed as plain View, so any view class in the layout satisfies them, and
   * bind only checks that each one exists.
   */
  @NonNull
  public final View activityClubExperienceDividerBelowClubName;

  @NonNull
  public final View activityClubExperienceDividerBelowDesc;

  @NonNull
  public final View activityClubExperienceDividerBelowOutPosition;

  @NonNull
  public final View activityClubExperienceDividerBelowOutTime;

  @NonNull
  public final TextView activityClubExperienceJoinTime;

  @NonNull
  public final TextView activityClubExperienceOutTime;

  @NonNull
  public final TitleContentNextView activityClubExperiencePosition;

  @NonNull
  public final TextView activityClubExperienceRemove;

  /**
   * This field uses the imported ShapeTextView from the widget.shapeView package. btnJump and
   * btnSave below use the class from the baselibrary package, and the two are separate types.
   */
  @NonNull
  public final ShapeTextView activityClubExperienceSave;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Fully qualified because the simple name ShapeTextView is already taken by the import used for
   * activityClubExperienceSave.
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

  /**
   * A ConstraintLayout found below the root; it is a separate view from the root, even though both
   * share this type.
   */
  @NonNull
  public final ConstraintLayout resolveOperateLl;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so instances come only from bind after every child has been found. The arguments are
   * assigned one to one to the fields of the same name.
   */
  private ActivityClubExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleContentNextView activityClubExperienceClubName,
      @NonNull TitleContentNextView activityClubExperienceDesc,
      @NonNull View activityClubExperienceDividerBelowClubName,
      @NonNull View activityClubExperienceDividerBelowDesc,
      @NonNull View activityClubExperienceDividerBelowOutPosition,
      @NonNull View activityClubExperienceDividerBelowOutTime,
      @NonNull TextView activityClubExperienceJoinTime,
      @NonNull TextView activityClubExperienceOutTime,
      @NonNull TitleContentNextView activityClubExperiencePosition,
      @NonNull TextView activityClubExperienceRemove, @NonNull ShapeTextView activityClubExperienceSave,
      @NonNull LinearLayout bottomLayout,
      @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump,
      @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave,
      @NonNull TextView dateTitle, @NonNull View divider,
      @NonNull View lineView, @NonNull ConstraintLayout resolveOperateLl,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.activityClubExperienceClubName = activityClubExperienceClubName;
    this.activityClubExperienceDesc = activityClubExperienceDesc;
    this.activityClubExperienceDividerBelowClubName = activityClubExperienceDividerBelowClubName;
    this.activityClubExperienceDividerBelowDesc = activityClubExperienceDividerBelowDesc;
    this.activityClubExperienceDividerBelowOutPosition = activityClubExperienceDividerBelowOutPosition;
    this.activityClubExperienceDividerBelowOutTime = activityClubExperienceDividerBelowOutTime;
    this.activityClubExperienceJoinTime = activityClubExperienceJoinTime;
    this.activityClubExperienceOutTime = activityClubExperienceOutTime;
    this.activityClubExperiencePosition = activityClubExperiencePosition;
    this.activityClubExperienceRemove = activityClubExperienceRemove;
    this.activityClubExperienceSave = activityClubExperienceSave;
    this.bottomLayout = bottomLayout;
    this.btnJump = btnJump;
    this.btnSave = btnSave;
    this.dateTitle = dateTitle;
    this.divider = divider;
    this.lineView = lineView;
    this.resolveOperateLl = resolveOperateLl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only provides layout params. Attaching
    // follows below when requested, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_club_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the nineteen lookups stores its id first, then exits the block on null, leaving id
    // pointing at the missing view. Example: if every view up to activity_club_experience_remove
    // exists but activity_club_experience_save does not, ten lookups succeed. The eleventh breaks
    // out with id set to R.id.activity_club_experience_save, and bottom_layout onward is never
    // searched.
    missingId: {
      id = R.id.activity_club_experience_club_name;
      TitleContentNextView activityClubExperienceClubName = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceClubName == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_desc;
      TitleContentNextView activityClubExperienceDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceDesc == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_divider_below_club_name;
      View activityClubExperienceDividerBelowClubName = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceDividerBelowClubName == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_divider_below_desc;
      View activityClubExperienceDividerBelowDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceDividerBelowDesc == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_divider_below_out_position;
      View activityClubExperienceDividerBelowOutPosition = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceDividerBelowOutPosition == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_divider_below_out_time;
      View activityClubExperienceDividerBelowOutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceDividerBelowOutTime == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_join_time;
      TextView activityClubExperienceJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceJoinTime == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_out_time;
      TextView activityClubExperienceOutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceOutTime == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_position;
      TitleContentNextView activityClubExperiencePosition = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperiencePosition == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_remove;
      TextView activityClubExperienceRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceRemove == null) {
        break missingId;
      }

      id = R.id.activity_club_experience_save;
      ShapeTextView activityClubExperienceSave = ViewBindings.findChildViewById(rootView, id);
      if (activityClubExperienceSave == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The generic lookup's result is cast at this assignment, so the view declared under
      // btn_jump must be the baselibrary ShapeTextView or a subclass, not the widget.shapeView
      // one.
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

      // title_bar is the last lookup; reaching the return below means all nineteen children were
      // found.
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityClubExperienceBinding((ConstraintLayout) rootView,
          activityClubExperienceClubName, activityClubExperienceDesc,
          activityClubExperienceDividerBelowClubName, activityClubExperienceDividerBelowDesc,
          activityClubExperienceDividerBelowOutPosition, activityClubExperienceDividerBelowOutTime,
          activityClubExperienceJoinTime, activityClubExperienceOutTime,
          activityClubExperiencePosition, activityClubExperienceRemove, activityClubExperienceSave,
          bottomLayout, btnJump, btnSave, dateTitle, divider, lineView, resolveOperateLl, titleBar);
    }
    // Reached only through a break. getResourceName converts the saved id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
