/*
 * Binds a ConstraintLayout-rooted screen through a single inflate method that takes no parent, so
 * the root is never attached and there is no separate bind entry point. Inside inflate, twelve
 * child ids are checked in order. Only two ShapeConstraintLayouts and the title bar are kept in
 * fields; the other views must merely exist. A missing id ends the checks and throws a
 * NullPointerException with that id's resource name.
 */
package com.quavoro.student.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class StuUserActivityAiPhotoHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout firstLayout;

  @NonNull
  public final ShapeConstraintLayout secondLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  public StuUserActivityAiPhotoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout firstLayout, @NonNull ShapeConstraintLayout secondLayout,
      @NonNull CustomTitleBar titleBar) {
    this.rootLayout = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers avoid a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuUserActivityAiPhotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // container layout params.
    View root = inflater.inflate(2131559376, null, false);
    int id;
    // id is updated before every lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = 2131362103;
      // Results of lookups like this one are not stored. The check only enforces that the view
      // exists in the layout, so removing it from the layout resource makes inflate throw.
      if (((RoundImageView) ViewBindings.findChildViewById(root, 2131362103)) == null) break missingId;
      id = 2131362104;
      if (((RoundImageView) ViewBindings.findChildViewById(root, 2131362104)) == null) break missingId;
      id = 2131363105;
      if (((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363105)) == null) break missingId;
      id = 2131363278;
      ShapeConstraintLayout firstLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, 2131363278);
      if (firstLayout == null) break missingId;

      id = 2131363282;
      ShapeConstraintLayout secondLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, 2131363282);
      if (secondLayout == null) break missingId;

      id = 2131364097;
      if (((ShapeView) ViewBindings.findChildViewById(root, 2131364097)) == null) break missingId;
      id = 2131364098;
      if (((ShapeView) ViewBindings.findChildViewById(root, 2131364098)) == null) break missingId;
      id = 2131364495;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(root, 2131364495);
      if (titleBar == null) break missingId;

      id = 2131364626;
      if (((AppCompatTextView) ViewBindings.findChildViewById(root, 2131364626)) == null) break missingId;
      id = 2131365007;
      if (((ShapeTextView) ViewBindings.findChildViewById(root, 2131365007)) == null) break missingId;
      id = 2131365008;
      if (((ShapeTextView) ViewBindings.findChildViewById(root, 2131365008)) == null) break missingId;
      id = 2131364682;
      if (((AppCompatTextView) ViewBindings.findChildViewById(root, 2131364682)) == null) break missingId;
      // Reached only after all twelve checks pass; the root must be a ConstraintLayout or the cast
      // throws.
      return new StuUserActivityAiPhotoHomeBinding((ConstraintLayout) root, firstLayout,
          secondLayout, titleBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
