/*
 * Binds the intern question title layout, a LinearLayout containing a title text and a tag view.
 * inflate builds it from R.layout.qa_view_intern_question_title and passes the root to bind, which
 * requires both children to be present before constructing the binding.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaViewInternQuestionTitleBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public QaViewInternQuestionTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeTextView tagView) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static QaViewInternQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaViewInternQuestionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.qa_view_intern_question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaViewInternQuestionTitleBinding bind(@NonNull View rootView) {
    int id;
    // title_text is checked first, so when both children are missing the exception names
    // title_text; the root itself must be a LinearLayout for the cast in the return to succeed.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ShapeTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new QaViewInternQuestionTitleBinding((LinearLayout) rootView, titleText, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
