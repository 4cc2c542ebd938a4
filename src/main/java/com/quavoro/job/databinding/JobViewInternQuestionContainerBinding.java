/*
 * Binds the job_view_intern_question_container layout, a ConstraintLayout with four required child
 * views, among them a ShapeLinearLayout holding a ShapeTextView. The inflate overloads end in the
 * three-argument form, which inflates unattached, attaches on request and calls bind. bind
 * resolves the four children in order and throws a NullPointerException naming the first missing
 * one.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobViewInternQuestionContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayout contentLayout;

    public final ShapeLinearLayout questionLayout;

    public final ShapeTextView questionText;

    public final View divider;

    /**
     * Stores the given views directly; only bind checks them for null.
     */
    public JobViewInternQuestionContainerBinding(ConstraintLayout rootLayout, LinearLayout contentLayout, ShapeLinearLayout questionLayout, ShapeTextView questionText, View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.questionLayout = questionLayout;
        this.questionText = questionText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewInternQuestionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewInternQuestionContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added by addView after an
   * unattached inflate, so the method can return the layout root.
   */
  @NonNull
  public static JobViewInternQuestionContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_view_intern_question_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewInternQuestionContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left on that view's ID. For example, content_layout
    // found and question_layout missing gives a message naming question_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.question_layout;
      ShapeLinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_text;
      ShapeTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new JobViewInternQuestionContainerBinding((ConstraintLayout) rootView, contentLayout, questionLayout, questionText, divider);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
