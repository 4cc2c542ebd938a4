package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;

/**
 * Binding for the portrait question input dialog. getRoot returns the ConstraintLayout given as
 * rootView.
 */
public final class TvDialogPortraitQuestionInputBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ShapeEditText inputText;

  public final TextView countText;

  /**
   * countText comes before inputText in the arguments, which is the reverse of the field order.
   */
  public TvDialogPortraitQuestionInputBinding(ConstraintLayout rootView, TextView countText,
      ShapeEditText inputText) {
    this.rootLayout = rootView;
    this.countText = countText;
    this.inputText = inputText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
