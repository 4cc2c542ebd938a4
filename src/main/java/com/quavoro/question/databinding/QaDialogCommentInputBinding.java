/*
 * Binds a dialog layout rooted at a FrameLayout to a divider View and to an included input layout,
 * which is wrapped in its own QaIncludeCommentInputLayoutBinding. inflate inflates without
 * attaching, adds the root to parent when asked, and calls bind. bind requires both children and
 * throws NullPointerException with the resource name of whichever is missing first.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class QaDialogCommentInputBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final QaIncludeCommentInputLayoutBinding inputLayout;

  public QaDialogCommentInputBinding(FrameLayout rootView,
      QaIncludeCommentInputLayoutBinding inputLayout, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputLayout = inputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDialogCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_dialog_comment_input, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDialogCommentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_layout;
      // Kept as a plain View so the nested binding's bind can resolve the views inside the
      // included layout.
      View inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }
      // Runs before the divider lookup, so the included layout is bound first even when the
      // divider turns out to be absent.
      QaIncludeCommentInputLayoutBinding inputLayout = QaIncludeCommentInputLayoutBinding.bind(inputLayoutView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new QaDialogCommentInputBinding((FrameLayout) rootView, inputLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
