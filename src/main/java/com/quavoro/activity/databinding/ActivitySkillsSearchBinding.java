/*
 * Inflates or wraps the activity_skills_search layout and exposes its search editor, fragment
 * container, close icon and title as typed references beside the ConstraintLayout root. The
 * inflate overloads delegate to bind, which finds the four children by id in order and stops at
 * the first absent one. A holder that bind returns therefore has every field set.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.skillseditor.view.SearchEditTextDemo;

public final class ActivitySkillsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEditTextDemo activityOneTxtEditorSearchEditor;

  /**
   * A FrameLayout found by id. bind checks only that it is present and of this type, not whether
   * anything has been placed in it.
   */
  @NonNull
  public final FrameLayout activityOneTxtEditorSearchFragmentContainer;

  @NonNull
  public final ImageView activitySkillSearchClose;

  @NonNull
  public final TextView activitySkillSearchTitle;

  private ActivitySkillsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEditTextDemo activityOneTxtEditorSearchEditor,
      @NonNull FrameLayout activityOneTxtEditorSearchFragmentContainer,
      @NonNull ImageView activitySkillSearchClose, @NonNull TextView activitySkillSearchTitle) {
    this.rootView = rootView;
    this.activityOneTxtEditorSearchEditor = activityOneTxtEditorSearchEditor;
    this.activityOneTxtEditorSearchFragmentContainer = activityOneTxtEditorSearchFragmentContainer;
    this.activitySkillSearchClose = activitySkillSearchClose;
    this.activitySkillSearchTitle = activitySkillSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root
    // itself. A null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.activity_skills_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsSearchBinding bind(@NonNull View rootView) {
    // The last assigned id survives the labeled block, so after a break it identifies the lookup
    // that returned null. Example: a layout without the close icon reports
    // activity_skill_search_close, because the editor and the container were already found.
    int id;
    missingId: {
      id = R.id.activity_one_txt_editor_search_editor;
      SearchEditTextDemo activityOneTxtEditorSearchEditor = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorSearchEditor == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_search_fragment_container;
      FrameLayout activityOneTxtEditorSearchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorSearchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.activity_skill_search_close;
      ImageView activitySkillSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillSearchClose == null) {
        break missingId;
      }

      id = R.id.activity_skill_search_title;
      TextView activitySkillSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySkillSearchTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivitySkillsSearchBinding((ConstraintLayout) rootView,
          activityOneTxtEditorSearchEditor, activityOneTxtEditorSearchFragmentContainer,
          activitySkillSearchClose, activitySkillSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
