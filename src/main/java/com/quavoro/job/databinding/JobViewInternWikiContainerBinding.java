/*
 * Binds the job_view_intern_wiki_container layout, a ConstraintLayout with title and subtitle
 * texts, an action text and a ShapeView background. Besides being inflated directly, its bind is
 * called by JobViewInternAboutContainerBinding on the included wiki_container view. bind resolves
 * the four children in order and throws a NullPointerException naming the first missing one.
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

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class JobViewInternWikiContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final ShapeTextView actionText;

    public final ShapeView background;

    public JobViewInternWikiContainerBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, ShapeTextView actionText, ShapeView background) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.background = background;
    }

    /**
     * Returns the same view as getRoot, with its ConstraintLayout type.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewInternWikiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewInternWikiContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * inflate returns the layout root because attachToParent is passed as false. A true flag then
   * needs a non-null parent for addView.
   */
  @NonNull
  public static JobViewInternWikiContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_view_intern_wiki_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewInternWikiContainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the reported ID. With title_text and subtitle_text present and
    // action_text missing, the message names action_text.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.background;
      ShapeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // When this is called from JobViewInternAboutContainerBinding, the included view must itself
      // be a ConstraintLayout for this cast to succeed.
      return new JobViewInternWikiContainerBinding((ConstraintLayout) rootView, titleText, subtitleText, actionText, background);
    }
    // An exception thrown here also propagates through the enclosing binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
