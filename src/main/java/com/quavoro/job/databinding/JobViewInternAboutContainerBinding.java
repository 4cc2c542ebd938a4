/*
 * Binds the job_view_intern_about_container layout, a LinearLayout holding a title, a divider and
 * two included sub-layouts that get their own bindings. bind looks up the title, then finds each
 * include by ID and hands it to the nested binding's bind, then looks up the divider. A missing ID
 * in this layout throws a NullPointerException that names it. A nested bind throws its own
 * exception for missing IDs inside the include.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class JobViewInternAboutContainerBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public final JobViewInternWikiContainerBinding wikiContainer;

    public final JobViewQuestionContainerBinding questionContainer;

    public final View divider;

    public JobViewInternAboutContainerBinding(LinearLayout rootLayout, AppCompatTextView titleText, JobViewInternWikiContainerBinding wikiContainer, JobViewQuestionContainerBinding questionContainer, View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.wikiContainer = wikiContainer;
        this.questionContainer = questionContainer;
        this.divider = divider;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout, so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewInternAboutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewInternAboutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewInternAboutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_view_intern_about_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewInternAboutContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wiki_container;
      // The include is first found as a plain View, so its absence is reported with this layout's
      // ID before the nested bind checks its children.
      View wikiContainerView = ViewBindings.findChildViewById(rootView, id);
      if (wikiContainerView == null) {
        break missingId;
      }
      // A NullPointerException thrown by the nested bind propagates out of this method; the
      // labeled block does not catch it.
      JobViewInternWikiContainerBinding wikiContainer = JobViewInternWikiContainerBinding.bind(wikiContainerView);

      id = R.id.question_container;
      View questionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (questionContainerView == null) {
        break missingId;
      }
      JobViewQuestionContainerBinding questionContainer = JobViewQuestionContainerBinding.bind(questionContainerView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new JobViewInternAboutContainerBinding((LinearLayout) rootView, titleText, wikiContainer, questionContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
