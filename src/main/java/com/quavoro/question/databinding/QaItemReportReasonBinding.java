/*
 * Wraps the qa_item_report_reason layout, whose root is itself a ShapeTextView, so the binding
 * holds only that one view. inflate builds the view and can add it to a parent, while bind only
 * casts the root and looks up no children.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemReportReasonBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public QaItemReportReasonBinding(@NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static QaItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ShapeTextView itself and not parent.
    // Attaching is done by hand below, and passing true there with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.qa_item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the given view is not a ShapeTextView; no child IDs are checked.
   */
  @NonNull
  public static QaItemReportReasonBinding bind(@NonNull View rootView) {
    return new QaItemReportReasonBinding((ShapeTextView) rootView);
  }
}
