/*
 * Binds the resume_view_resume_detail_title layout: a ConstraintLayout root with a
 * ProgressBarView, a ConstraintLayout Group and a title text. inflate builds it detached,
 * optionally attaches it to parent and calls bind, which resolves three ids in order and throws a
 * NullPointerException naming the first one absent. getRootLayout returns the same root as
 * getRoot, typed as ConstraintLayout.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.detail.widget.adapter.ProgressBarView;

public final class ResumeViewResumeDetailTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Bound from detail_progress_bar, not an id matching the field name.
     */
    public final ProgressBarView progressBar;

    public final Group group;

    /**
     * Bound from detail_title_text, whose id differs from the field name.
     */
    public final AppCompatTextView titleText;

    public ResumeViewResumeDetailTitleBinding(ConstraintLayout rootView,
            ProgressBarView progressBar, Group group, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.group = group;
        this.titleText = titleText;
    }

  @NonNull
  public static ResumeViewResumeDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewResumeDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_view_resume_detail_title, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeViewResumeDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; with group and detail_title_text both absent, the message
    // names group.
    int id;
    missingId: {
      id = R.id.detail_progress_bar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found.
      return new ResumeViewResumeDetailTitleBinding((ConstraintLayout) rootView, progressBar, group, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Gives the root without the widening to View that getRoot applies.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
