package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class QaDialogRepetitionTipsBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;

  public final Button cancelButton;

  public final Button confirmButton;

  public final View divider;

  public final androidx.appcompat.widget.AppCompatTextView messageText;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * titleText comes before messageText here, although the fields list messageText first. Both are
   * AppCompatTextView, and cancelButton and confirmButton are both Button, so a swap compiles and
   * binds the wrong view.
   */
  public QaDialogRepetitionTipsBinding(ShapeLinearLayout rootView,
      Button cancelButton, Button confirmButton, View divider,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
