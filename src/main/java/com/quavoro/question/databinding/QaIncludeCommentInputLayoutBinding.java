/*
 * Binds a comment input layout with a ConstraintLayout root, keeping its title, edit text and
 * loading submit button. The inflate overloads create the view and then call bind, and bind can
 * also take a view that already exists. Lookups run in the order title, edit_text, submit_button.
 * The first id that is absent is turned into its resource name for a NullPointerException, so no
 * partly filled binding is ever returned.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeEditText;

public final class QaIncludeCommentInputLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final ShapeLoadingBtn submitButton;

    @NonNull
    public final AppCompatTextView title;

    public QaIncludeCommentInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull ShapeEditText editText, @NonNull ShapeLoadingBtn submitButton) {
        this.rootView = rootView;
        this.title = title;
        this.editText = editText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root ConstraintLayout is what callers place in the UI. The three child fields are
        // descendants of it.
        return rootView;
    }

  @NonNull
  public static QaIncludeCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaIncludeCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root rather than parent. This
    // matters because bind casts that value to ConstraintLayout.
    View root = inflater.inflate(R.layout.qa_include_comment_input_layout, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true. A null parent here throws, so the
      // one-argument overload always pairs null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaIncludeCommentInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for failures. Any break jumps past the constructor
    // call to the error path below, carrying the last id assigned.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ShapeLoadingBtn submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast happens after all three lookups succeed. A root of another type therefore fails
      // with ClassCastException instead of the missing-view error.
      return new QaIncludeCommentInputLayoutBinding((ConstraintLayout) rootView, title, editText, submitButton);
    }
    // getResourceName turns the numeric id into its full name, so the message reads as a named
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
