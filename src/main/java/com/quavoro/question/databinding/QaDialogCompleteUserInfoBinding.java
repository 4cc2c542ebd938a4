/*
 * Wraps a dialog layout with a FrameLayout root, pairing a nested QaIncludeCompleteUserInfoBinding
 * for the included info layout with a divider View. Callers either go through inflate, which adds
 * the root to parent only on request and then calls bind, or call bind directly on an existing
 * root. bind throws NullPointerException naming the first required view it does not find.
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

public final class QaDialogCompleteUserInfoBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final QaIncludeCompleteUserInfoBinding infoLayout;

  public final View divider;

  public QaDialogCompleteUserInfoBinding(FrameLayout rootView,
      QaIncludeCompleteUserInfoBinding infoLayout, View divider) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDialogCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDialogCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false keeps the FrameLayout root as the return value, which bind needs;
    // a non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.qa_dialog_complete_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDialogCompleteUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_layout;
      View infoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutView == null) {
        break missingId;
      }
      // The included view is bound by its own binding class before the divider is checked.
      QaIncludeCompleteUserInfoBinding infoLayout = QaIncludeCompleteUserInfoBinding.bind(infoLayoutView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
      return new QaDialogCompleteUserInfoBinding((FrameLayout) rootView, infoLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
