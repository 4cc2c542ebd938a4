/*
 * Wraps job_view_scheduled_delivery: a ConstraintLayout root with a hint text and a submit button.
 * An instance comes from inflate, which may attach the root, or from bind. bind looks up hint_text
 * and then submit_button and throws with the missing id's name if either is absent.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class JobViewScheduledDeliveryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView hintText;
    public final AppPrimaryButton submitButton;

    /**
     * The constructor takes the button before the hint text, the reverse of bind's lookup order.
     * The types differ, so a swap would not compile.
     */
    public JobViewScheduledDeliveryBinding(ConstraintLayout constraintLayout, AppPrimaryButton appPrimaryButton, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.submitButton = appPrimaryButton;
        this.hintText = appCompatTextView;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast
     * for constraint-specific calls.
     */
    public final ConstraintLayout getContainer() {
        return this.rootView;
    }

  @NonNull
  public static JobViewScheduledDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewScheduledDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.job_view_scheduled_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewScheduledDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block jumps to the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new JobViewScheduledDeliveryBinding((ConstraintLayout) rootView, submitButton, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
