/*
 * Gives typed access to the views of the job_popup_intern_filter_new layout, whose root is a
 * StateFrameLayout holding a text action, a confirm button and two RecyclerViews. Both shorter
 * inflate overloads delegate to the three-argument one, which inflates, optionally attaches, and
 * passes the root to bind. bind resolves each child ID in turn and builds the binding only when
 * all four are found. On the first miss it throws a NullPointerException whose message carries
 * that ID's resource name.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobPopupInternFilterNewBinding implements ViewBinding {
    public final StateFrameLayout stateFrame;

    public final ShapeTextView actionText;

    public final AppPrimaryButton confirmButton;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    /**
     * Stores the references as given, with no null checks; bind checks each view before calling
     * this.
     */
    public JobPopupInternFilterNewBinding(StateFrameLayout stateFrame, ShapeTextView actionText, AppPrimaryButton confirmButton, RecyclerView firstList, RecyclerView secondList) {
        this.stateFrame = stateFrame;
        this.actionText = actionText;
        this.confirmButton = confirmButton;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        return this.stateFrame;
    }

  @NonNull
  public static JobPopupInternFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPopupInternFilterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * The layout is inflated with attachToParent false so the returned view is the layout root
   * itself. Attaching happens afterwards through addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static JobPopupInternFilterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_popup_intern_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPopupInternFilterNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The root must be a StateFrameLayout, or this cast throws ClassCastException.
      return new JobPopupInternFilterNewBinding((StateFrameLayout) rootView, actionText, confirmButton, firstList, secondList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
