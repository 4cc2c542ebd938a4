/*
 * Inflates a layout and binds seven required child views by their R.id constants. bind checks them
 * in a fixed order and throws on the first one missing, naming its resource. On success all
 * references sit in final fields beside the root, which is exposed through getRoot.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;
import com.quavoro.shape.widget.ShapeEditText;

public final class JobActivityReportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShapeButton shapeButton;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Declared as plain TextView, unlike textView, so AppCompat-specific methods need a cast.
     */
    @NonNull
    public final TextView labelTextView;

    public JobActivityReportBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout,
            @NonNull ShapeButton shapeButton,
            @NonNull AppCompatTextView textView,
            @NonNull AppPrimaryButton primaryButton,
            @NonNull ShapeEditText editText,
            @NonNull CustomTitleBar titleBar,
            @NonNull TextView labelTextView
    ) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.shapeButton = shapeButton;
        this.textView = textView;
        this.primaryButton = primaryButton;
        this.editText = editText;
        this.titleBar = titleBar;
        this.labelTextView = labelTextView;
    }

    @NonNull
  public static JobActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it supplies the root's LayoutParams during inflation; attaching
    // happens below only if requested.
    View root = inflater.inflate(R.layout.job_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: linear_layout, shape_button, text_view, primary_button, edit_text,
   * title_bar, label_text_view. The first absent view is the one reported.
   */
  @NonNull
  public static JobActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps id at the failing lookup's ID.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.shape_button;
      ShapeButton shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new JobActivityReportBinding((ConstraintLayout) rootView, linearLayout, shapeButton, textView, primaryButton, editText, titleBar, labelTextView);
    }
    // For example, a layout lacking edit_text fails after four successful lookups with id equal to
    // R.id.edit_text, and getResourceName expands it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
