/*
 * Holds references to one dialog's views: a ShapeLinearLayout root, two buttons, a divider, and
 * title and message texts. There is no inflate or bind helper, so every view comes in through the
 * constructor. PayResultCallback gets this binding from TipsDialog.getBinding and uses it to set
 * the texts and to show or hide the divider and primaryButton.
 */
package com.quavoro.pay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class PayDialogResultBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public PayDialogResultBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull View divider,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, which is the object the constructor received as rootView.
    return rootLayout;
  }

}
