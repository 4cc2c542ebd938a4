/*
 * Wraps job_view_question_container: a ConstraintLayout root with a shaped tag row holding two
 * shaped text views, a question row with its text, and a content LinearLayout. inflate builds the
 * view tree from the layout and passes it to bind. bind resolves the six children by id and throws
 * with the missing resource's name if any is absent, so a returned binding has every field set.
 */
package com.quavoro.job.databinding;

import android.widget.TextView;
import android.widget.LinearLayout;
import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobViewQuestionContainerBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final TextView questionText;
    public final LinearLayout questionLayout;
    public final ShapeLinearLayout tagLayout;

    public final ShapeTextView firstText;

    public final ShapeTextView secondText;

    public final ConstraintLayout rootLayout;

    /**
     * The two ShapeTextViews and the two LinearLayouts are matched only by position. bind supplies
     * firstText before secondText and questionLayout before contentLayout, and a swap in either
     * place would still compile.
     */
    public JobViewQuestionContainerBinding(ConstraintLayout constraintLayout, ShapeLinearLayout shapeLinearLayout, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, LinearLayout questionLayout, TextView questionText, LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
        this.questionText = questionText;
        this.questionLayout = questionLayout;
        this.rootLayout = constraintLayout;
        this.tagLayout = shapeLinearLayout;
        this.firstText = shapeTextView;
        this.secondText = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewQuestionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewQuestionContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.job_view_question_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewQuestionContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run the tag row first, then the question row, then the content. The first one that
      // comes back null decides which name the exception reports.
      id = R.id.tag_layout;
      ShapeLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      id = R.id.first_text;
      ShapeTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      ShapeTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // with ClassCastException rather than the missing-view message.
      return new JobViewQuestionContainerBinding((ConstraintLayout) rootView, tagLayout, firstText, secondText, questionLayout, questionText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
