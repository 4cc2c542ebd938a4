/*
 * Wraps job_view_work_place_container: a LinearLayout root with a SpecialTextView title, a plain
 * View, a FrameLayout content area and a workPlaceText TextView. Every inflate overload leads to
 * the three-argument form, which inflates the layout and calls bind. bind resolves the four
 * children in turn and throws naming the first missing id.
 */
package com.quavoro.job.databinding;

import android.widget.TextView;
import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.position.widget.SpecialTextView;

public final class JobViewWorkPlaceContainerBinding implements ViewBinding {
    public final TextView workPlaceText;
    public final FrameLayout contentFrame;

    public final LinearLayout rootLayout;

    public final SpecialTextView titleView;

    public final View view;

    /**
     * The parameter types all differ, so the compiler catches an out-of-order call. The order
     * still has to match bind's call.
     */
    public JobViewWorkPlaceContainerBinding(LinearLayout linearLayout, SpecialTextView specialTextView, View view, FrameLayout frameLayout, TextView workPlaceText) {
        this.workPlaceText = workPlaceText;
        this.rootLayout = linearLayout;
        this.titleView = specialTextView;
        this.view = view;
        this.contentFrame = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewWorkPlaceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewWorkPlaceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewWorkPlaceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. The explicit add below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.job_view_work_place_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewWorkPlaceContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id for the
      // exception message.
      id = R.id.title_view;
      SpecialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.work_place_text;
      TextView workPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceText == null) {
        break missingId;
      }

      // Runs only when all four lookups returned a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new JobViewWorkPlaceContainerBinding((LinearLayout) rootView, titleView, view, contentFrame, workPlaceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
