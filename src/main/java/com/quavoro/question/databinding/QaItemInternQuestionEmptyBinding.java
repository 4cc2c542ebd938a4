/*
 * Binds the qa_item_intern_question_empty layout, whose only required child is an AppPrimaryButton
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds the button by id
 * and then either wraps it with the root or throws an exception naming the missing id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class QaItemInternQuestionEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppPrimaryButton actionButton;

    public QaItemInternQuestionEmptyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppPrimaryButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemInternQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root has no parent to supply its layout params, and
    // it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemInternQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_item_intern_question_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemInternQuestionEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      AppPrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast runs only after the button is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view error.
      return new QaItemInternQuestionEmptyBinding((ConstraintLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
