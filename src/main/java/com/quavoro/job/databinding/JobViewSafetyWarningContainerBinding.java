/*
 * Wraps job_view_safety_warning_container: a LinearLayout root holding a SpecialTextView title, an
 * AppCompatTextView warning and three more TextViews (descriptionText, srcText, riskWarningText).
 * All the inflate overloads lead to one path that inflates the layout and then calls bind. bind
 * checks five ids in order and throws a NullPointerException naming the first missing one, so a
 * returned binding has every field non-null.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.position.widget.SpecialTextView;

public final class JobViewSafetyWarningContainerBinding implements ViewBinding {
    public final TextView riskWarningText;
    public final TextView srcText;
    public final TextView descriptionText;

    public final LinearLayout rootLayout;

    public final AppCompatTextView warningText;

    public final SpecialTextView titleView;

    /**
     * descriptionText, srcText and riskWarningText share the TextView type and are matched by
     * position only. bind passes them in that order, and reordering them there or here compiles
     * but mixes up the fields.
     */
    public JobViewSafetyWarningContainerBinding(LinearLayout linearLayout, SpecialTextView specialTextView, AppCompatTextView appCompatTextView, TextView textView, TextView srcText, TextView riskWarningText) {
        this.riskWarningText = riskWarningText;
        this.srcText = srcText;
        this.rootLayout = linearLayout;
        this.titleView = specialTextView;
        this.warningText = appCompatTextView;
        this.descriptionText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewSafetyWarningContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewSafetyWarningContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form inflates against parent for layout params but never attaches the root.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewSafetyWarningContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The add below runs only when attachToParent is true, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_view_safety_warning_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewSafetyWarningContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set again before each lookup, so the final throw reports whichever id was being
      // searched when a result came back null.
      id = R.id.title_view;
      SpecialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.warning_text;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.src_text;
      TextView srcText = ViewBindings.findChildViewById(rootView, id);
      if (srcText == null) {
        break missingId;
      }

      id = R.id.risk_warning_text;
      TextView riskWarningText = ViewBindings.findChildViewById(rootView, id);
      if (riskWarningText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new JobViewSafetyWarningContainerBinding((LinearLayout) rootView, titleView, warningText, descriptionText, srcText, riskWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
