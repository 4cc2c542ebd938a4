/*
 * Binds the job_dialog_complete_resume layout: a ConstraintLayout root with a check box, a content
 * text and a submit button. inflate creates the tree without attaching it and calls bind. bind
 * looks up the three views in that order and throws a NullPointerException naming the first
 * missing one.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class JobDialogCompleteResumeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppPrimaryButton submitButton;

    @NonNull
    public final TextView contentText;

    /**
     * Parameter order is checkBox, contentText, submitButton, which matches bind's call rather
     * than field order.
     */
    public JobDialogCompleteResumeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull TextView contentText,
            @NonNull AppPrimaryButton submitButton) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.contentText = contentText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static JobDialogCompleteResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; only the one-argument and three-argument forms
   * exist.
   */
  @NonNull
  public static JobDialogCompleteResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_dialog_complete_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDialogCompleteResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      // The generic lookup is assigned to CheckBox, so a view of another class under check_box
      // fails with ClassCastException rather than the missing-view message.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new JobDialogCompleteResumeBinding((ConstraintLayout) rootView, checkBox, contentText, submitButton);
    }
    // Example: if submit_button is absent, id holds R.id.submit_button and the message ends with
    // id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
