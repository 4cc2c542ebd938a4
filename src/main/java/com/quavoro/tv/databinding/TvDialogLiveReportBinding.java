/*
 * Binds R.layout.tv_dialog_live_report: an EditText and two TextViews under a ShapeLinearLayout
 * root. inflate produces the root and passes it to bind, which finds each child by id, throws for
 * the first one absent, and builds the binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class TvDialogLiveReportBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final EditText reportInput;

  /**
   * Holds the view with id report_reason_text_view, which the constructor takes as its third
   * argument.
   */
  public final TextView reportCancelText;

  /**
   * Holds the view with id report_text_view, which the constructor takes as its fourth argument.
   */
  public final TextView reportSubmitText;

  /**
   * Arguments are stored by position: the third becomes reportCancelText and the fourth
   * reportSubmitText, whatever the parameter names say.
   */
  public TvDialogLiveReportBinding(ShapeLinearLayout rootView, EditText reportInput,
      TextView reportReasonTextView, TextView reportTextView) {
    this.rootLayout = rootView;
    this.reportInput = reportInput;
    this.reportCancelText = reportReasonTextView;
    this.reportSubmitText = reportTextView;
  }

  @NonNull
  public static TvDialogLiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.tv_dialog_live_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogLiveReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_input;
      EditText reportInput = ViewBindings.findChildViewById(rootView, id);
      if (reportInput == null) {
        break missingId;
      }

      id = R.id.report_reason_text_view;
      TextView reportReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonTextView == null) {
        break missingId;
      }

      id = R.id.report_text_view;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      // The cast requires a ShapeLinearLayout root; the two TextViews are passed in lookup order,
      // reason view then report view.
      return new TvDialogLiveReportBinding((ShapeLinearLayout) rootView, reportInput, reportReasonTextView, reportTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
