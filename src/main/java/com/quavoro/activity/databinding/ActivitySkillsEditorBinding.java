/*
 * Inflates or wraps the activity_skills_editor layout and holds typed references to its six
 * required child views plus the ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child by id in declaration order. bind either builds the holder through the
 * private constructor or throws when a view is absent. Every reference is final and set once, so a
 * holder stays tied to the view tree it was bound to, and binding another tree means calling
 * inflate or bind again.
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
import com.quavoro.activity.resume.skillseditor.view.FourLevelSelectorView;
import com.quavoro.base.view.TitleContentNextView;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class ActivitySkillsEditorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, so a root of any other
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FourLevelSelectorView activitySkillsEditorSkillLevelSelector;

  @NonNull
  public final TitleContentNextView activitySkillsEditorSkillName;

  @NonNull
  public final TextView activitySkillsEditorSkillRemove;

  @NonNull
  public final ShapeTextView activitySkillsEditorSkillSave;

  @NonNull
  public final TitleContentNextView activitySkillsEditorSkillScoreEditor;

  @NonNull
  public final LinearLayout bottomLayout;

  private ActivitySkillsEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FourLevelSelectorView activitySkillsEditorSkillLevelSelector,
      @NonNull TitleContentNextView activitySkillsEditorSkillName,
      @NonNull TextView activitySkillsEditorSkillRemove,
      @NonNull ShapeTextView activitySkillsEditorSkillSave,
      @NonNull TitleContentNextView activitySkillsEditorSkillScoreEditor,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.activitySkillsEditorSkillLevelSelector = activitySkillsEditorSkillLevelSelector;
    this.activitySkillsEditorSkillName = activitySkillsEditorSkillName;
    this.activitySkillsEditorSkillRemove = activitySkillsEditorSkillRemove;
    this.activitySkillsEditorSkillSave = activitySkillsEditorSkillSave;
    this.activitySkillsEditorSkillScoreEditor = activitySkillsEditorSkillScoreEditor;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is always done separately below with addView, and only when it is asked for.
    View root = inflater.inflate(R.layout.activity_skills_editor, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes null
    // but also false, so this branch is skipped there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message below names the first
    // missing view. Example: if the skill name view is absent, the level selector lookup has
    // already passed, and id stays on activity_skills_editor_skill_name.
    int id;
    missingId: {
      id = R.id.activity_skills_editor_skill_level_selector;
      FourLevelSelectorView activitySkillsEditorSkillLevelSelector = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillsEditorSkillLevelSelector == null) {
        break missingId;
      }

      id = R.id.activity_skills_editor_skill_name;
      TitleContentNextView activitySkillsEditorSkillName = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillsEditorSkillName == null) {
        break missingId;
      }

      id = R.id.activity_skills_editor_skill_remove;
      TextView activitySkillsEditorSkillRemove = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillsEditorSkillRemove == null) {
        break missingId;
      }

      id = R.id.activity_skills_editor_skill_save;
      ShapeTextView activitySkillsEditorSkillSave = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillsEditorSkillSave == null) {
        break missingId;
      }

      id = R.id.activity_skills_editor_skill_score_editor;
      TitleContentNextView activitySkillsEditorSkillScoreEditor = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillsEditorSkillScoreEditor == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new ActivitySkillsEditorBinding((ConstraintLayout) rootView,
          activitySkillsEditorSkillLevelSelector, activitySkillsEditorSkillName,
          activitySkillsEditorSkillRemove, activitySkillsEditorSkillSave,
          activitySkillsEditorSkillScoreEditor, bottomLayout);
    }
    // Turns the numeric id into its resource name so the message is readable. The
    // NullPointerException reports a layout that lacks a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
