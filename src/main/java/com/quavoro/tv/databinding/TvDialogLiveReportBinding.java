package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding for the live report dialog. getRoot returns the ShapeLinearLayout given as rootView, and
 * reportInput is the editable field.
 */
public final class TvDialogLiveReportBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final EditText reportInput;

  public TvDialogLiveReportBinding(ShapeLinearLayout rootView, EditText reportInput,
      TextView reportReasonTextView, TextView reportTextView) {
    this.rootLayout = rootView;
    this.reportInput = reportInput;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
