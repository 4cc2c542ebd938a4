/*
 * Binds the job_popup_home_area_filter layout, a StateFrameLayout root holding a confirm button, a
 * clear text, a JobFilterView, a footer layout and a title. The inflate overloads end in the
 * three-argument form, which inflates, attaches when asked, and calls bind. bind requires all five
 * children and throws with the first missing one's resource name; otherwise it builds the binding.
 * getRoot returns the StateFrameLayout.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.job.ui.common.JobFilterView;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobPopupHomeAreaFilterBinding implements ViewBinding {

    @NonNull
    public final AppPrimaryButton confirmButton;

    @NonNull
    public final ShapeTextView clearText;

    @NonNull
    public final JobFilterView filterView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final StateFrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional. bind passes views in this order, so a change here needs the same
     * change there.
     */
    public JobPopupHomeAreaFilterBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final AppPrimaryButton confirmButton,
            @NonNull final ShapeTextView clearText,
            @NonNull final JobFilterView filterView,
            @NonNull final LinearLayout footerLayout,
            @NonNull final TextView titleText) {
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.clearText = clearText;
        this.filterView = filterView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


  @NonNull
  public static JobPopupHomeAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPopupHomeAreaFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobPopupHomeAreaFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach set to false lets the parent shape layout params. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.job_popup_home_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPopupHomeAreaFilterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ShapeTextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.filter_view;
      JobFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException unless the top element is a
      // StateFrameLayout.
      return new JobPopupHomeAreaFilterBinding((StateFrameLayout) rootView, confirmButton, clearText, filterView, footerLayout, titleText);
    }
    // Example: if filter_view is absent, confirm_button and clear_text were found, id is
    // R.id.filter_view, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
