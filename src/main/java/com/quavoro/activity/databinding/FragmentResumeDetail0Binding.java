/*
 * Binds the fragment_resume_detail0 layout, a FrameLayout root with twelve required children:
 * three layouts, three buttons, an image view, two text views, a completeness bar, the detail
 * scroll view and a state layout. inflate builds the hierarchy and calls bind, which looks up each
 * child by id in field order. The first id not found ends the labelled block and becomes a
 * NullPointerException naming that resource, so a returned binding has every field non-null.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.detail.widget.CompletenessBarView;
import com.quavoro.activity.resume.detail.widget.ResumeDetailScrollView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class FragmentResumeDetail0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ShapeTextView btnBottomAction;

  /**
   * This button uses the baselibrary ShapeTextView, while btnBottomAction and btnDeleteResume use
   * the com.quavoro.widget.shapeView one. The layout's class for each id must match its field,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnComplete;

  @NonNull
  public final ShapeTextView btnDeleteResume;

  @NonNull
  public final CompletenessBarView completenessBar;

  @NonNull
  public final FrameLayout deleteResumeLayout;

  @NonNull
  public final ResumeDetailScrollView detailView;

  @NonNull
  public final ImageView ivRemindIcon;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final TextView tvRemindCopywriting;

  @NonNull
  public final TextView tvResumePercent;

  /**
   * The private constructor only stores references; bind, its one caller, has already checked
   * every argument for null.
   */
  private FragmentResumeDetail0Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ShapeTextView btnBottomAction,
      @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnComplete,
      @NonNull ShapeTextView btnDeleteResume,
      @NonNull CompletenessBarView completenessBar, @NonNull FrameLayout deleteResumeLayout,
      @NonNull ResumeDetailScrollView detailView, @NonNull ImageView ivRemindIcon,
      @NonNull LinearLayout remindLayout, @NonNull StateFrameLayout stateLayout,
      @NonNull TextView tvRemindCopywriting, @NonNull TextView tvResumePercent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBottomAction = btnBottomAction;
    this.btnComplete = btnComplete;
    this.btnDeleteResume = btnDeleteResume;
    this.completenessBar = completenessBar;
    this.deleteResumeLayout = deleteResumeLayout;
    this.detailView = detailView;
    this.ivRemindIcon = ivRemindIcon;
    this.remindLayout = remindLayout;
    this.stateLayout = stateLayout;
    this.tvRemindCopywriting = tvRemindCopywriting;
    this.tvResumePercent = tvResumePercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeDetail0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeDetail0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without receiving the view. It is added below only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_resume_detail0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeDetail0Binding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the missing view's id. For
    // example, if bottom_layout through completeness_bar are present and delete_resume_layout is
    // absent, five lookups succeed, the sixth breaks, and the remaining six ids are never
    // searched.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the id, which is what sends control to the break.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_bottom_action;
      ShapeTextView btnBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      // The fully qualified name is needed because the simple name ShapeTextView already refers to
      // the class imported from com.quavoro.widget.shapeView.
      com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnComplete =
          ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_delete_resume;
      ShapeTextView btnDeleteResume = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteResume == null) {
        break missingId;
      }

      id = R.id.completeness_bar;
      CompletenessBarView completenessBar = ViewBindings.findChildViewById(rootView, id);
      if (completenessBar == null) {
        break missingId;
      }

      id = R.id.delete_resume_layout;
      FrameLayout deleteResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteResumeLayout == null) {
        break missingId;
      }

      id = R.id.detail_view;
      ResumeDetailScrollView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.iv_remind_icon;
      ImageView ivRemindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindIcon == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_remind_copywriting;
      TextView tvRemindCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindCopywriting == null) {
        break missingId;
      }

      id = R.id.tv_resume_percent;
      TextView tvResumePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvResumePercent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentResumeDetail0Binding((FrameLayout) rootView, bottomLayout,
          btnBottomAction, btnComplete, btnDeleteResume, completenessBar, deleteResumeLayout,
          detailView, ivRemindIcon, remindLayout, stateLayout, tvRemindCopywriting, tvResumePercent);
    }
    // The numeric id is turned into its resource name so the message identifies the view the
    // layout lacks. An id with no name would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
